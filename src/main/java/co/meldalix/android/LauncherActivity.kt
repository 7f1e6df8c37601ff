/*
 * Decides where the app opens at launch and then finishes itself. It tries the targets in order: a
 * "vlum" view deeplink, then a push message extra, then the app state from LauncherViewModel. The
 * deeplink and push message are turned into activity stacks by VlumIntentUtil. The ViewModel's
 * state flow chooses the auth or main screen, and its one-shot events can start an app update.
 * Failures while handling a link are logged and sent to Sentry instead of crashing, and the
 * showing of the network-failure layout is reported once as a Sentry info event.
 */
package co.meldalix.android

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.data.api.VlumTrackMessagingApi
import co.meldalix.android.databinding.ActivityLauncherBinding
import co.meldalix.android.repo.TrackMessagingRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.launcher.LauncherUiStateEvent
import co.meldalix.android.ui.model.notification.PushMessage
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class LauncherActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "LauncherActivity"
        /**
         * Intent extra key that onCreate reads as a parcelable PushMessage.
         */
        const val PUSH_MESSAGE_KEY = "LauncherActivity.pushMessage"
    }

    private lateinit var binding: ActivityLauncherBinding

    /**
     * Built lazily by the factory, so the ViewModel and its repositories are created only the
     * first time onCreate reaches it.
     */
    internal val vm: LauncherViewModel by viewModels {
        LauncherViewModel.Factory(
            application,
            VlumRepository.getInstance(),
            TrackMessagingRepositoryImpl(VlumTrackMessagingApi.getOrInit()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Only ACTION_VIEW intents whose data uses the "vlum" scheme count as deeplinks, and every
        // other launch gives null here.
        val deeplinkIntentUri = if (intent?.action == Intent.ACTION_VIEW && intent?.data?.scheme == "vlum") {
            intent.data
        } else {
            null
        }
        val pushMessage = intent.getParcelableExtra<PushMessage?>(PUSH_MESSAGE_KEY)
        DlLog.d(TAG, "onCreate, deeplinkIntentUri: $deeplinkIntentUri, pushMessage: $pushMessage")

        // An unhandled deeplink falls through to the push message
        if (deeplinkIntentUri != null) {
            // A non-null array is started as one back stack, and the return skips the launcher UI
            // entirely.
            handleDeeplinkUri(deeplinkIntentUri)
                ?.let { intents -> startActivities(intents); finish(); return }
        }
        if (pushMessage != null) {
            // Tracking runs before handling, so the open is recorded even when the message has no
            // path or handling fails.
            vm.trackPushMessageOpened(pushMessage)
            handlePushMessage(pushMessage)
                ?.let { intents -> startActivities(intents); finish(); return }
        }

        // When another activity already sits below this one in the task, the launcher closes
        // without showing its UI or observing state.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = ActivityLauncherBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.vm = vm
        setContentView(binding.root)
        lifecycleScope.dlLaunch {
            // The collectors start each time the activity reaches STARTED and are cancelled when
            // it stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.appStateFlow.collectLatest {
                        // Any state other than NotAuthed or Connected leaves the launcher layout
                        // on screen.
                        if (it is AppState.NotAuthed) {
                            startActivity(VlumIntentUtil.getAuthActivityIntent(this@LauncherActivity))
                            finish()
                        } else if (it is AppState.Connected) {
                            startActivity(VlumIntentUtil.getMainActivityIntent(this@LauncherActivity))
                            finish()
                        }
                    }
                }

                dlLaunch {
                    vm.uiStateEvent.collect {
                        if (it != null) {
                            // The event is marked handled before it is acted on, so a restarted
                            // collector does not run it a second time.
                            vm.setUiStateEventHandled()
                            when (it) {
                                LauncherUiStateEvent.RequestAppUpdate -> internalRequestAppUpdate()
                            }
                        }
                    }
                }
            }
        }

        trackNetworkFailedLayoutVisibility()
    }

    internal fun internalRequestAppUpdate() {
        // A null intent means there is no update screen to open, so nothing happens.
        VlumIntentUtil.getAppUpdateIntent(this)?.also {
            startActivity(it)
        }
    }

    private fun handlePushMessage(pushMessage: PushMessage): Array<Intent>? {
        return try {
            if (pushMessage.path != null) {
                VlumIntentUtil.handleDeeplinkUrl(this, pushMessage.path)
            } else {
                // A push message without a path returns null, so onCreate goes on to the normal
                // launcher flow.
                null
            }
        } catch (e: Exception) {
            // Errors are logged and captured, and the null return lets the caller fall back to the
            // next option.
            DlLog.e(TAG, "handlePushMessage failed", e)
            DlSentry.capture(e)
            null
        }
    }

    private fun handleDeeplinkUri(uri: Uri): Array<Intent>? {
        return try {
            VlumIntentUtil.handleDeeplinkUrl(this, uri.toString())
        } catch (e: Exception) {
            DlLog.e(TAG, "handleDeeplinkUri failed", e)
            DlSentry.capture(e)
            null
        }
    }

    private fun trackNetworkFailedLayoutVisibility() {
        lifecycleScope.dlLaunch(context = Dispatchers.IO) {
            // first() suspends until the flow emits, so at most one event is sent per activity
            // instance, and none is sent if the scope is cancelled before an emission.
            vm.networkFailedLayoutVisibleFlow.first()
            SentryEvent().apply {
                level = SentryLevel.INFO
                message = Message().apply {
                    message = "manual_reported_event_type/network_failed_layout_visible"
                }
                setTag(
                    "manual_reported_event_type",
                    "network_failed_layout_visible",
                )
            }.also {
                Sentry.captureEvent(it)
            }
        }
    }
}
