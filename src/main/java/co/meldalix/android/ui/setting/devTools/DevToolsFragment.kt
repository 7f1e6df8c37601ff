/*
 * Hosts a developer tools screen drawn with Compose and reacts to one-shot events from its view
 * model. The view model is built lazily from the application and a ConfRepositoryImpl over
 * SettingPreference. Once the view exists, two collectors run while the view lifecycle is at least
 * STARTED. One turns restart and quit events into a process restart or a back navigation, and the
 * other shows info or error messages as snackbars. Each non-null event is marked handled before it
 * is acted on.
 */
package co.meldalix.android.ui.setting.devTools

import android.content.Intent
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
import co.meldalix.android.data.datastore.SettingPreference
import co.meldalix.android.repo.ConfRepository
import co.meldalix.android.repo.ConfRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.setting.devTools.DevToolsUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch

/**
 * [DevToolsFragment] 는 환경 설정값을 관리한다.
 */
class DevToolsFragment : Fragment() {

    /**
     * The factory lambda runs only on the first access of vm, so the fragment must already be
     * attached to an activity by then.
     */
    private val vm by viewModels<DevToolsViewModel> {
        val app = requireActivity().application
        val settingPreference = SettingPreference(requireContext())
        val confRepository: ConfRepository = ConfRepositoryImpl(settingPreference)
        DevToolsViewModel.Factory(app, confRepository)
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view rather than the fragment, so a recreated
            // view builds a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevToolsScreen(vm = vm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started here rather than in onCreate because it needs viewLifecycleOwner, which exists
        // only after onCreateView.
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        this@DevToolsFragment.viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Both collectors are cancelled when the view stops and relaunched when it starts
            // again, so no snackbar or restart is attempted on a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiStateEvent.collect { uiState ->
                        if (uiState == null) {
                            return@collect
                        }

                        // 이벤트를 사용했으니 핸들링이 완료되었음을 알린다.
                        vm.setUiStateEventHandled()

                        // Event types other than Restart and Quit are still marked handled but
                        // otherwise ignored.
                        if (uiState is DevToolsUiStateEvent.Restart) {
                            internalRestartApp()
                        } else if (uiState is DevToolsUiStateEvent.Quit) {
                            internalQuit()
                        }
                    }
                }

                dlLaunch {
                    vm.uiStateMessageEvent.collect { uiState ->
                        if (uiState == null) {
                            return@collect
                        }

                        // 이벤트를 사용했으니 핸들링이 완료되었음을 알린다.
                        vm.setMessageEventHandled()

                        if (uiState is DefaultUiStateMessageEvent.Info) {
                            DlDefaultTextSnackBar.make(container = requireView(), text = uiState.message).show()
                        } else if (uiState is DefaultUiStateMessageEvent.Error) {
                            DlErrorSnackBar.make(container = requireView(), text = uiState.message).show()
                        }
                    }
                }
            }
        }
    }

    private fun internalQuit() {
        // popBackStack returns false when there is no back stack entry to pop, so the whole
        // activity is closed instead.
        if (findNavController().popBackStack().not()) {
            activity?.finish()
        }
    }

    private fun internalRestartApp() {
        context?.also {
            val packageManager = it.packageManager
            val packageName = it.packageName
            // If the package has no launch intent, componentName is null and nothing happens.
            val getIntent = packageManager.getLaunchIntentForPackage(packageName)
            val componentName = getIntent?.component

            // The restart intent starts the launcher activity as the root of a new task. The
            // process is then ended so that the app comes back up in a new process.
            componentName?.let { name -> Intent.makeRestartActivityTask(name) }?.also { restartIntent ->
                startActivity(restartIntent)
                Runtime.getRuntime().exit(0)
            }
        }
    }

    companion object {
        private const val TAG = "DevTools"
    }
}
