/*
 * Hosts the club notification settings screen as a Compose view backed by a view model built for
 * the club id from the navigation arguments. The id is copied in onCreate, and the view model is
 * created lazily, so it must not be touched before then. Once the view exists, the fragment
 * collects the view model's UI state while started, leaves the screen on a quit event and shows a
 * snackbar for each info or error message.
 */
package co.meldalix.android.ui.club.setting.notification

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
import androidx.navigation.fragment.navArgs
import co.meldalix.android.data.api.VlumSettingApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.repo.SettingRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.setting.notification.ClubNotificationConfigUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch

class ClubNotificationConfigFragment: Fragment() {
    companion object {
        private const val TAG = "ClubNotificationConfig"
    }


    private val args: ClubNotificationConfigFragmentArgs by navArgs()

    private lateinit var clubId: String

    /**
     * The factory runs on the first read of vm, from setContent or the state observer, both after
     * onCreate has set clubId; an earlier read would throw because clubId is still uninitialized.
     */
    private val vm: ClubNotificationConfigViewModel by viewModels {
        ClubNotificationConfigViewModel.Factory(
            app = requireActivity().application,
            clubId = clubId,
            settingRepo = SettingRepositoryImpl(
                VlumSettingApi.getOrInit(),
                VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clubId = args.clubId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Disposal follows the view tree lifecycle, so the composition is released when the
        // fragment's view is destroyed.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ClubNotificationConfigScreen(vm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // latest state is delivered again each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { uiState ->
                    uiState.event
                        ?.let { event ->
                            // do not call vm.setEventHandled()

                            when (event) {
                                is ClubNotificationConfigUiStateEvent.Quit ->
                                    internalQuit()
                            }
                        }

                    uiState.messageEvent
                        ?.let {
                            // The message is marked handled before the snackbar is shown, so a
                            // repeated delivery of the same state does not show it twice.
                            vm.setMessageEventHandled()

                            when (it) {
                                is DefaultUiStateMessageEvent.Info ->
                                    DlDefaultTextSnackBar.make(requireView(), it.message)
                                        .show()

                                is DefaultUiStateMessageEvent.Error ->
                                    DlErrorSnackBar.make(requireView(), it.message)
                                        .show()
                            }
                        }
                }
            }
        }
    }

    fun internalQuit() {
        // popBackStack returns false when there is no entry to pop, and then the hosting activity
        // is finished instead; if the fragment is detached, activity is null and nothing happens.
        if(!findNavController().popBackStack()) {
            // Fragment가 backstack없이 처리되었을 수 있으므로
            activity?.finish()
        }
    }


}
