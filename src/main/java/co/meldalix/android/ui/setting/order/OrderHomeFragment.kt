/*
 * Hosts the order home Compose screen and turns the view model's one-shot events into actions:
 * opening a URI in a custom tab, or leaving the screen. The view model is built with a factory
 * from the application and a new bridge repository. onCreateView renders OrderHomeScreen with that
 * view model, and onViewCreated then starts collecting its events.
 */
package co.meldalix.android.ui.setting.order

import android.net.Uri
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
import co.meldalix.android.repo.BridgeRepository
import co.meldalix.android.repo.BridgeRepositoryImpl
import co.meldalix.android.ui.model.setting.order.OrderHomeUiStateEvent
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch

class OrderHomeFragment : Fragment() {

    /**
     * This lambda runs on first access, which happens in onCreateView, so requireActivity() is
     * called while the fragment is attached.
     */
    private val vm: OrderHomeViewModel by viewModels {
        val repository: BridgeRepository = BridgeRepositoryImpl()
        OrderHomeViewModel.Factory(requireActivity().application, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // it does not outlive a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OrderHomeScreen(vm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this.dlLaunch {
                    vm.uiStateEvent.collect { uiStateEvent ->
                        // A null value means there is no pending event
                        uiStateEvent ?: return@collect
                        // The event is reported as handled before it is dispatched, so this
                        // happens even when the action below returns early.
                        vm.setUiStateEventHandled()
                        when (uiStateEvent) {
                            is OrderHomeUiStateEvent.OpenCustomTab -> {
                                internalOpenCustomTab(uiStateEvent.uri)
                            }

                            is OrderHomeUiStateEvent.Quit -> {
                                internalQuit()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun internalOpenCustomTab(uri: Uri) {
        // A detached fragment has no context, so the event is dropped silently.
        val context = context ?: return
        DlExternalBrowserUtil.openCustomTab(
            context = context,
            uri = uri
        )
    }

    private fun internalQuit() {
        // popBackStack returns false when there is nothing to pop; in that case the host activity
        // is finished instead.
        val isPoppedBackStack = findNavController().popBackStack()
        if (isPoppedBackStack.not()) {
            activity?.finish()
        }
    }

    companion object {
        private const val TAG = "OrderHome"
    }
}
