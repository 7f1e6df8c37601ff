/*
 * Models actions identified by id. A navigation action resolves its path in order: it first tries
 * to start deeplink activities, then falls back to in-app directions or an external browser tab.
 */
package co.meldalix.android.ui.model

import android.content.Context

import co.meldalix.android.utils.HandleLinkResult
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

sealed class Action {
    abstract val id: String

    companion object {
        private const val TAG = "Action"
    }

    data class Navigation(override val id: String, val path: String) : Action() {
        /**
         * Returns Navigate only when the path resolves to in-app directions. It returns null when
         * activities were started, when a custom tab was opened, or when both attempts failed.
         */
        fun handleAction(context: Context): HandleActionResult? {
            try {
                context.startActivities(VlumIntentUtil.handleDeeplinkUrl(context, path))

                DlLog.i(TAG, "handleNavigationAction, handleDeeplinkUrl")

                return null
            } catch (e: Exception) {
                DlLog.w(TAG, "handleNavigationAction failed, handleDeeplinkUrl", e)
            }

            // This is reached only if starting the deeplink activities threw. Failures here are
            // logged and reported, not rethrown.
            try {
                val handleLinkResult = VlumIntentUtil.handleLink(path)

                // Any other link result falls through to a null return.
                if (handleLinkResult is HandleLinkResult.NavigationLink) {
                    return HandleActionResult.Navigate(handleLinkResult.directions)
                } else if (handleLinkResult is HandleLinkResult.ExternalLink) {
                    DlExternalBrowserUtil.openCustomTab(
                        context = context,
                        url = path
                    )
                }
            } catch (e: Exception) {
                DlLog.e(TAG, "handelLink failed", e)
                DlSentry.capture(e)
            }

            return null
        }
    }

    data class MakeClubPublic(override val id: String) : Action()
}
