/*
 * Turns app deeplinks, service web links and a few fixed screens into Android intents or
 * navigation directions. Deeplinks go through normalizeDeeplinkUrl, then appActionPathUriMatcher
 * via findMatchedUriCode, and handleDeeplinkUrl builds a back stack of intents with
 * NavDeepLinkBuilder. Web links go through normalizeServiceUrl, then servicePathUriMatcher via
 * findMatchedServiceUri, and handelServiceUrl maps them to a NavExploreDirections action;
 * handleLink wraps that path so rejected links become ExternalLink results. Both matchers store
 * MatchedUriCode ordinals as match codes, so they turn back into enum values by ordinal lookup.
 */
package co.meldalix.android.utils

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.provider.Settings

import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDirections

import co.meldalix.android.LauncherActivity
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.ui.auth.AuthActivity
import co.meldalix.android.ui.club.home.ClubHomeFragmentArgs
import co.meldalix.android.ui.club.infoConfig.ClubInfoConfigFragmentArgs
import co.meldalix.android.ui.club.post.ClubPostDetailFragmentArgs
import co.meldalix.android.ui.club.setting.home.ClubSettingHomeFragmentArgs
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.InvalidDeeplinkUriException
import co.meldalix.android.ui.model.InvalidServiceUriException
import co.meldalix.android.ui.model.MatchedUriCode
import co.meldalix.android.ui.model.NoMatchedIntentUriCodeException
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailFrom
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.notification.PushMessage
import co.meldalix.android.ui.model.setting.SettingHomeTarget
import co.meldalix.android.ui.setting.home.SettingHomeFragmentArgs
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

class VlumIntentUtil {
    companion object {
        private const val TAG = "VlumIntentUtil"

        private const val FOCUSED_COMMENT_ID_QUERY_KEY = "focusedCommentId"
        private const val FOCUSED_REPLY_ID_QUERY_KEY = "focusedChildCommentId"

        /**
         * Matches normalized deeplinks whose authority is "app.example"; each "*" is exactly one
         * path segment. Patterns differ in segment count, so "home/club/abc/edit" hits the
         * info-config code and never the club-home code.
         */
        private val appActionPathUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("app.example", "home/club/*/post/*", MatchedUriCode.URI_CODE_CLUB_POST.ordinal)
            addURI("app.example", "home/club/*/edit", MatchedUriCode.URI_CODE_CLUB_INFO_CONFIG.ordinal)
            addURI("app.example", "home/club/*", MatchedUriCode.URI_CODE_CLUB_HOME.ordinal)
            addURI("app.example", "arcamera", MatchedUriCode.URI_CODE_AR_CAMERA.ordinal)

            addURI("app.example", "account/settings/subscription-management", MatchedUriCode.URI_CODE_SETTING_SUBSCRIPTION_MANAGEMENT.ordinal)
            addURI("app.example", "account/settings", MatchedUriCode.URI_CODE_SETTING.ordinal)
        }

        private val servicePathUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(VlumUrl.SERVICE_HOST, "post/*", MatchedUriCode.URI_CODE_CLUB_POST.ordinal)
            addURI(VlumUrl.SERVICE_HOST, "club/*", MatchedUriCode.URI_CODE_CLUB_HOME.ordinal)
        }

        fun getLauncherActivityIntent(context: Context, message: PushMessage? = null): Intent {
            return Intent(context, LauncherActivity::class.java).apply {
                // The extra is added only when a message is given; otherwise the intent carries no
                // push payload.
                message?.let { putExtra("LauncherActivity.pushMessage", it) }
            }
        }

        /**
         * NEW_TASK together with CLEAR_TASK finishes every activity in the existing task, so
         * LauncherActivity starts as the root of a fresh task.
         */
        fun getLauncherActivityWithClearTaskIntent(context: Context): Intent {
            return Intent(context, LauncherActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        fun getAuthActivityIntent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java)
        }

        fun getMainActivityIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * NEW_TASK lets this be started from a non-activity context; the package extra scopes the
         * settings screen to this app.
         */
        fun getAppNotificationSettingIntent(context: Context, channelId: String? = null): Intent {
            val intent =
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

            // The channel extra is set only when a channel id is passed, so a null leaves the
            // intent without it.
            if (channelId != null) {
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            }

            return intent
        }

        /**
         * Returns null instead of throwing: a null store Uri or any other exception is logged,
         * sent to DlSentry and swallowed, so callers must handle a missing intent.
         */
        fun getAppUpdateIntent(context: Context): Intent? {
            return try {
                val appStoreUri =
                    VlumUrl.buildAppStoreUri(context)
                        ?: throw IllegalStateException("invalid appStoreUri")

                Intent(Intent.ACTION_VIEW, appStoreUri)
            } catch (e: Exception) {
                DlLog.e(TAG, "getAppUpdateIntent failed", e)
                DlSentry.capture(e)

                null
            }
        }

        private fun findMatchedUriCode(uri: Uri): MatchedUriCode? {
            // UriMatcher returns the stored ordinal or NO_MATCH (-1); no enum has ordinal -1, so a
            // miss yields null and the warning logs -1.
            val matchedUriCodeOrdinal = appActionPathUriMatcher.match(uri)
            val matchedUriCode = MatchedUriCode.values()
                .find { it.ordinal == matchedUriCodeOrdinal }

            if (matchedUriCode == null) {
                DlLog.w(TAG, "findMatchedUriCode failed, matchedUriCodeOrdinal: $matchedUriCodeOrdinal")
            }

            return matchedUriCode
        }

        @Throws(InvalidDeeplinkUriException::class)
        private fun normalizeDeeplinkUrl(url: String): Uri {
            val originalUri = Uri.parse(url).normalizeScheme()

            if (originalUri.pathSegments == null) {
                throw InvalidDeeplinkUriException("invalid uri, pathSegments, uri: $originalUri")
            }

            // Only the custom "vlum" scheme is accepted; http, https and others are rejected here
            // with InvalidDeeplinkUriException.
            if (originalUri.scheme != "vlum") {
                throw InvalidDeeplinkUriException("invalid uri, scheme, uri: $originalUri")
            }

            val (newAuthority, newPath) =
                if (originalUri.host != "app.example") {
                    // Any other host is moved into the path as its first segment.
                    Pair("app.example", "/${originalUri.host}${originalUri.path}")
                } else {
                    Pair(originalUri.host, originalUri.path)
                }

            // buildUpon keeps the scheme, query and fragment, so focus query parameters survive
            // normalization.
            return originalUri.buildUpon()
                .authority(newAuthority)
                .path(newPath)
                .build()
        }

        /**
         * Besides the declared InvalidDeeplinkUriException, an unmatched path throws
         * NoMatchedIntentUriCodeException. The returned array is the task stack to start together,
         * with the deepest screen last.
         */
        @Throws(InvalidDeeplinkUriException::class)
        fun handleDeeplinkUrl(
            context: Context,
            url: String
        ): Array<Intent> {
            val normalizedUri = normalizeDeeplinkUrl(url)

            DlLog.d(TAG, "normalizedUri, url: $url, normalizedUri: $normalizedUri")
            val matchedUri =
                findMatchedUriCode(normalizedUri)
                    ?: throw NoMatchedIntentUriCodeException("noMatchedUriCode, url: $url")

            val intents =
                when (matchedUri) {
                    MatchedUriCode.URI_CODE_CLUB_POST -> {
                        // For "/home/club/abc/post/xyz" the segments are [home, club, abc, post,
                        // xyz], so index 2 is the club id "abc" and index 4 the post id "xyz"; the
                        // matched pattern guarantees both exist, so the !! cannot fail after a
                        // match.
                        val clubId = normalizedUri.pathSegments.getOrNull(2)!!
                        val postId = normalizedUri.pathSegments.getOrNull(4)!!
                        val commentId = normalizedUri.getQueryParameter(FOCUSED_COMMENT_ID_QUERY_KEY)
                        val childCommentId =
                            normalizedUri.getQueryParameter(FOCUSED_REPLY_ID_QUERY_KEY)

                        // Picks the focus target from the query: both ids give a Reply, only
                        // focusedCommentId gives a Comment, neither gives the whole Post, and a
                        // reply id without a comment id is rejected.
                        val detailTarget =
                            when {
                                commentId != null && childCommentId != null ->
                                    ClubPostDetailTarget.Reply(
                                        postId = postId,
                                        commentId = commentId,
                                        replyId = childCommentId,
                                        from = ClubPostDetailFrom.ClubHome
                                    )

                                commentId != null -> ClubPostDetailTarget.Comment(
                                    postId = postId,
                                    commentId = commentId,
                                    from = ClubPostDetailFrom.ClubHome
                                )

                                childCommentId == null -> ClubPostDetailTarget.Post(
                                    postId = postId,
                                    from = ClubPostDetailFrom.ClubHome
                                )

                                else -> throw InvalidDeeplinkUriException("invalid ClubPostDetailTarget")
                            }

                        // Club home is placed below the post detail, so pressing Back from the
                        // post returns to that club's home.
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .addDestination(
                                R.id.clubHome,
                                ClubHomeFragmentArgs(clubId).toBundle()
                            )
                            .addDestination(
                                R.id.clubPostDetail,
                                ClubPostDetailFragmentArgs(detailTarget).toBundle()
                            )
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }

                    MatchedUriCode.URI_CODE_CLUB_INFO_CONFIG -> {
                        // Same segment layout as the post case: "/home/club/abc/edit" gives club
                        // id "abc" at index 2.
                        val clubId = normalizedUri.pathSegments.getOrNull(2)!!

                        // Builds a three-level stack, club home, club settings home, then info
                        // config, each given the same club id, so Back walks up through the
                        // settings screens.
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .addDestination(
                                R.id.clubHome,
                                ClubHomeFragmentArgs(clubId).toBundle()
                            )
                            .addDestination(
                                R.id.clubSettingHome,
                                ClubSettingHomeFragmentArgs(clubId).toBundle()
                            )
                            .addDestination(
                                R.id.clubInfoConfig,
                                ClubInfoConfigFragmentArgs(clubId).toBundle()
                            )
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }

                    MatchedUriCode.URI_CODE_CLUB_HOME -> {
                        val clubId = normalizedUri.pathSegments.getOrNull(2)!!

                        // setDestination yields a single-destination stack, unlike the
                        // addDestination chains above.
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .setDestination(
                                R.id.clubHome,
                                ClubHomeFragmentArgs(clubId).toBundle()
                            )
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }

                    MatchedUriCode.URI_CODE_AR_CAMERA -> {
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .setDestination(R.id.cameraHome)
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }

                    // The subscription link opens the settings home with a SubscriptionManagement
                    // target, while the plain settings link opens it without arguments.
                    MatchedUriCode.URI_CODE_SETTING_SUBSCRIPTION_MANAGEMENT -> {
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .setDestination(
                                R.id.settingHome,
                                SettingHomeFragmentArgs(SettingHomeTarget.SubscriptionManagement)
                                .toBundle()
                            )
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }

                    MatchedUriCode.URI_CODE_SETTING -> {
                        NavDeepLinkBuilder(context)
                            .setGraph(R.navigation.nav_main)
                            .setDestination(R.id.settingHome)
                            .setComponentName(MainActivity::class.java)
                            .createTaskStackBuilder()
                            .intents
                    }
                }

            return intents
        }

        private fun findMatchedServiceUri(uri: Uri): MatchedUriCode? {
            val matchedUriCodeOrdinal = servicePathUriMatcher.match(uri)
            // Same ordinal lookup as findMatchedUriCode, but against the service matcher, which
            // only registers the club-post and club-home codes.
            val matchedUriCode = MatchedUriCode.values()
                .find { it.ordinal == matchedUriCodeOrdinal }

            if (matchedUriCode == null) {
                DlLog.w(TAG, "findMatchedServiceUri failed, matchedUriCodeOrdinal: $matchedUriCodeOrdinal")
            }

            return matchedUriCode
        }

        @Throws(InvalidServiceUriException::class)
        private fun normalizeServiceUrl(url: String): Uri {
            val originalUri = if (Uri.parse(url).scheme == null) {
                Uri.parse("https://$url")
            } else {
                Uri.parse(url)
            }

            // Any scheme other than https, including http, is rejected so the link falls back to
            // an external link in handleLink.
            if (originalUri.scheme != "https") {
                throw InvalidServiceUriException("invalid uri, scheme, uri: $originalUri")
            }

            // Only the exact host is accepted; "service.example" without "www" is treated as an
            // external link.
            if (originalUri.host != VlumUrl.SERVICE_HOST) {
                throw InvalidServiceUriException("invalid uri, host, uri: $originalUri")
            }

            return originalUri
        }

        @Throws(InvalidServiceUriException::class)
        private fun handelServiceUrl(url: String): NavDirections {
            // Throws InvalidServiceUriException for a wrong scheme or host, and
            // NoMatchedIntentUriCodeException for an unmatched path on the right host.
            val normalizedUri = normalizeServiceUrl(url)

            DlLog.d(TAG, "normalizedUri, uri: $normalizedUri")
            val matchedUri = findMatchedServiceUri(normalizedUri)

            val direction = when (matchedUri) {
                MatchedUriCode.URI_CODE_CLUB_POST -> {
                    val postId = normalizedUri.pathSegments.getOrNull(1)!!
                    // Unlike the deeplink path, no club home is pushed below and the target's from
                    // is null.
                    NavExploreDirections.actionGlobalClubPostDetail(
                        ClubPostDetailTarget.Post(postId = postId, from = null)
                    )
                }
                MatchedUriCode.URI_CODE_CLUB_HOME -> {
                    val clubId = normalizedUri.pathSegments.getOrNull(1)!!
                    NavExploreDirections.actionGlobalClubHome(clubId)
                }
                else -> {
                    throw NoMatchedIntentUriCodeException("noMatchedUriCode, url: $url")
                }
            }

            return direction
        }

        /**
         * Only the two link-rejection exceptions become ExternalLink(url), which carries the
         * original string and not the normalized one; any other exception still propagates to the
         * caller.
         */
        fun handleLink(url: String): HandleLinkResult {
            return try {
                val direction = handelServiceUrl(url)
                HandleLinkResult.NavigationLink(direction)
            } catch (e: InvalidServiceUriException) {
                HandleLinkResult.ExternalLink(url)
            } catch (e: NoMatchedIntentUriCodeException) {
                HandleLinkResult.ExternalLink(url)
            }
        }
    }
}
