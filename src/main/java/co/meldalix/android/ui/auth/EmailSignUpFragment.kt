/*
 * Runs the email sign-up screen. The view model is built lazily through a factory that receives
 * the application, this fragment, two repositories and the navigation arguments' given inputs. The
 * data-bound layout is wired to that view model. While the view is at least started, three
 * view-model flows are collected: UI state switches password masking, one-off events open the
 * account-link dialog, a custom tab or leave the screen, and message events show info or error
 * snackbars. The binding is only usable between onCreateView and onDestroyView.
 */
package co.meldalix.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.databinding.FragmentEmailSignUpBinding
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.AccountLinkConfirmDialogData
import co.meldalix.android.ui.model.auth.EmailSignUpUiStateEvent
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EmailSignUpFragment : Fragment() {

    /**
     * The factory lambda runs only on first access of vm, so requireActivity and args are read
     * then, which requires the fragment to be attached.
     */
    internal val vm by viewModels<EmailSignUpViewModel> {
        EmailSignUpViewModel.Factory(
            requireActivity().application,
            this,
            VlumRepository.getInstance(),
            AuthRepositoryImpl(VlumAuthApi.getInstance(), VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()),
            args.givenInputs,
        )
    }

    private val args by navArgs<EmailSignUpFragmentArgs>()

    private var _binding: FragmentEmailSignUpBinding? = null
    /**
     * Accessing binding before onCreateView or after onDestroyView throws IllegalStateException
     * from checkNotNull.
     */
    internal val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEmailSignUpBinding.inflate(inflater).also {
            // Binding to the view lifecycle rather than the fragment's stops layout observation
            // when the view is destroyed, even if the fragment stays on the back stack.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references, since the fragment can outlive its view.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so no snackbar or dialog is triggered while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // ui state
                dlLaunch {
                    vm.uiState.collect { state ->
                        binding.passwordInput.setInputType(
                            if (state.isPasswordHidden) DlTextArea.TextAreaInputType.PASSWORD else DlTextArea.TextAreaInputType.SINGLE_LINE_TEXT
                        )
                    }
                }

                // ui state event
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        event?.let {
                            // Each non-null event is marked handled before it is dispatched, and a
                            // null value means there is nothing pending.
                            vm.setUiStateEventHandled()
                            when (event) {
                                is EmailSignUpUiStateEvent.ShowAccountLinkConfirmDialog -> internalShowAccountLinkConfirmDialog(this, event.data)
                                is EmailSignUpUiStateEvent.OpenCustomTab -> internalOpenCustomTab(event.url)
                                is EmailSignUpUiStateEvent.Quit -> internalQuit()
                            }
                        }
                    }
                }

                // ui state message event
                dlLaunch {
                    vm.uiStateMessageEvent.collect { event ->
                        event?.let {
                            vm.setMessageEventHandled()
                            when (event) {
                                is DefaultUiStateMessageEvent.Info -> {
                                    DlDefaultTextSnackBar.make(binding.root, event.message).show()
                                }
                                is DefaultUiStateMessageEvent.Error -> {
                                    DlErrorSnackBar.make(binding.root, event.message).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun internalShowAccountLinkConfirmDialog(defaultScope: CoroutineScope, data: AccountLinkConfirmDialogData) {
        defaultScope.dlLaunch(Dispatchers.Main) {
            // If showIfNotShowing returns null, nothing is awaited, and a null result, like any
            // result other than ACCEPT, links no account.
            val codeDismissedType = AccountLinkConfirmDialog.showIfNotShowing(parentFragmentManager, data)?.awaitDismissed()
            if (codeDismissedType == ConfirmDialogResultType.ACCEPT) {
                vm.confirmLinkAccount(data.accounts)
            }
        }
    }

    internal fun internalOpenCustomTab(url: String) {
        // When the fragment is detached, context is null and the tab is not opened.
        context?.let {
            DlExternalBrowserUtil.openCustomTab(it, url)
        }
    }

    internal fun internalQuit() {
        val controller = findNavController()
        // popBackStack returns false when there is no entry to pop, and the host activity is then
        // finished instead.
        if (!controller.popBackStack()) {
            activity?.finish()
        }
    }

    companion object {
        private const val TAG = "EmailSignUp"
    }
}
