/*
 * Hosts the policy Compose screen and reacts to its view model's events by opening the terms or
 * privacy page in a custom tab, or by leaving the screen. onCreateView builds the screen, and
 * onViewCreated starts the event collector, which resets each event before acting on it so that it
 * runs once.
 */
package co.meldalix.android.ui.setting.policy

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

import co.meldalix.android.ui.model.setting.policy.PolicyHomeUiStateEvent
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch

class PolicyHomeFragment : Fragment() {
    companion object {
        private const val TAG = "PolicyHome"
    }
    private val vm by viewModels<PolicyHomeViewModel>(
        factoryProducer = { PolicyHomeViewModel.Factory(requireActivity().application) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // コンポーザーの破棄タイミングをビューツリーのライフサイクルに合わせる
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PolicyHomeScreen(vm)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    private fun initUiStateObserver() {
        // onViewCreatedなどで一度だけ呼ぶ

        this.viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops when the lifecycle drops below STARTED and restarts when it
            // returns; it runs in the view's scope, so it ends when the view is destroyed.
            this@PolicyHomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiStateEvent.collect { evt ->
                        if (evt == null) return@collect
                        // The event is reset before dispatch because a state flow hands its
                        // current value to each new collector, so an event left in place would
                        // fire again after a restart.
                        vm.setUiStateEventHandled()
                        when (evt) {
                            is PolicyHomeUiStateEvent.OpenTerms -> internalOpenCustomTab("https://www.app-site.example/legal/terms-of-service")
                            is PolicyHomeUiStateEvent.OpenPp -> internalOpenCustomTab("https://www.app-site.example/legal/privacy-policy")

                            is PolicyHomeUiStateEvent.Quit -> internalQuit()
                        }
                    }
                }
            }
        }
    }

    private fun internalOpenCustomTab(url: String) {
        // A detached fragment has no context, and the open is then dropped.
        val context = context ?: return
        DlExternalBrowserUtil.openCustomTab(context, url)
    }

    private fun internalQuit() {
        // Returns false when nothing is left to pop, such as at the start destination; the hosting
        // activity is then finished instead.
        val isPopped = findNavController().popBackStack()
        if (!isPopped) {
            activity?.finish()
        }
    }
}
