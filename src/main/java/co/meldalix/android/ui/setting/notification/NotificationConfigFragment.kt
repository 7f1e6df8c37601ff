/*
 * Hosts the notification settings screen as a Compose UI inside a fragment, and turns one-shot
 * events from the view model's state stream into navigation and snackbars. The view model is
 * created lazily by its factory, with a settings repository built from the remote setting API and
 * the local key-value DAO. Once the view exists, a collector reads uiState while the view is at
 * least STARTED. Each event or message is reported handled before it is acted on. Events either
 * open the system notification settings for the app or leave the screen.
 */
package co.meldalix.android.ui.setting.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.repo.SettingRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.notification.NotificationConfigUiStateEvent
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch

/**
 * 알림 설정 화면 프래그먼트.
 */
class NotificationConfigFragment: Fragment() {
    companion object {
        private const val TAG = "NotificationConfig"
    }

    /**
     * Built on first access, which comes from the composition or the observer, both after the
     * fragment is attached, as requireActivity in the factory requires.
     */
    private val vm: NotificationConfigViewModel by viewModels { // android viewmodel factory
        NotificationConfigViewModel.Factory(
            app = requireActivity().application,
            settingRepo = SettingRepositoryImpl(
                settingApi = VlumSettingApi.getOrInit(),
                keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is torn down with the
            // view while the fragment itself may live on in the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { // compose
                NotificationConfigScreen(vm)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch { // coroutine
            // Collection is cancelled whenever the view drops below STARTED and relaunched when it
            // is started again, so nothing is shown to a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) { // coroutine
                vm.uiState.collect { uiState ->
                    uiState.event?.let {
                        // The event is marked handled before the action runs, so the action can
                        // navigate away or leave the screen after the event has already been
                        // marked.
                        vm.setUiStateEventHandled()

                        when(it) {
                            is NotificationConfigUiStateEvent.GoToAppNotificationSetting -> {
                                internalGoToAppNotificationSetting()
                            }

                            is NotificationConfigUiStateEvent.Quit -> {
                                internalQuit()
                            }
                        }
                    }

                    uiState.messageEvent?.let {
                        vm.setMessageEventHandled()

                        when(it) {
                            is DefaultUiStateMessageEvent.Info -> {
                                // requireView does not throw here, because this code runs only
                                // while the view lifecycle is at least STARTED.
                                DlDefaultTextSnackBar.make(
                                    container = requireView(),
                                    text = it.message
                                ).show()
                            }
                            is DefaultUiStateMessageEvent.Error -> {
                                DlErrorSnackBar.make(
                                    container = requireView(),
                                    text = it.message
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun internalGoToAppNotificationSetting() {
        // Returns without doing anything when the fragment is detached and has no context.
        val context = this.context ?: return

        startActivity(VlumIntentUtil.getAppNotificationSettingIntent(context))
    }

    private fun internalQuit() {
        // popBackStack returns false when there is no entry to pop, for example when this screen
        // is the start destination, and the hosting activity is then finished.
        if (findNavController().popBackStack() == false) {
            activity?.finish()
        }
    }
}
