/*
 * Hosts the account management screen as a Compose view and turns one-time UI events from its view
 * model into navigation. The view model is built from a user repository over the shared user API
 * and user state, and the Compose screen gets the same instance. onViewCreated starts an observer
 * that collects the view model's event stream while the view is at least STARTED. Each non-null
 * event is marked handled first and then mapped to a navigation action or to leaving the screen.
 */
package co.meldalix.android.ui.setting.account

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

import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.UserState
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.model.setting.account.AccountManagementUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.extension.navigateSafe

class AccountManagementFragment : Fragment() {

    /**
     * The view model is created on first access and scoped to this fragment, so it outlives
     * configuration changes. The factory supplies the application and the repository.
     */
    private val vm: AccountManagementViewModel by viewModels {
        AccountManagementViewModel.Factory(
            requireActivity().application,
            UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed. This ties
        // the composition to the fragment's view rather than to the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AccountManagementScreen(vm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    // PRIVATE ----------------------------------------------------------------------------------------------------------

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no navigation is attempted while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiStateEvent.collect {
                        // A null value carries no event and is skipped without marking anything
                        // handled.
                        it ?: return@collect
                        // The event is marked handled before navigating, so that a collector
                        // restarted after returning to this screen does not act on the same event
                        // again.
                        vm.setUiStateEventHandled()
                        when (it) {
                            is AccountManagementUiStateEvent.GoToVerifiedProfileConfig -> internalGoToVerifiedProfileConfig()
                            is AccountManagementUiStateEvent.GoToDefaultProfileConfig -> internalGoToDefaultProfileConfig()
                            is AccountManagementUiStateEvent.GoToDeleteAccount -> internalGoToDeleteAccount()
                            is AccountManagementUiStateEvent.Quit -> internalQuit()
                        }
                    }
                }
            }
        }
    }

    private fun internalGoToVerifiedProfileConfig() {
        val direction = AccountManagementFragmentDirections
            .actionAccountManagementToVerifiedProfileConfig()
        findNavController().navigateSafe(direction)
    }

    private fun internalGoToDefaultProfileConfig() {
        val direction = AccountManagementFragmentDirections
            .actionAccountManagementToDefaultProfileConfig()
        findNavController().navigateSafe(direction)
    }

    private fun internalGoToDeleteAccount() {
        val direction = AccountManagementFragmentDirections
            .actionAccountManagementToDeleteAccount()
        findNavController().navigateSafe(direction)
    }

    private fun internalQuit() {
        // popBackStack returns false when nothing was popped. In that case the hosting activity is
        // finished, but only if the fragment is still attached to one.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    // COMPANION --------------------------------------------------------------------------------------------------------

    companion object {
        private const val TAG = "AccountManagement"
    }
}
