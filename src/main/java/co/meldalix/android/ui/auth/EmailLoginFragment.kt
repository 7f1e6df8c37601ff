/*
 * Runs the email login screen by binding its layout to a view model and reacting to that view
 * model's flows while the view is at least started. UI state switches the password field between
 * masked and plain text. Navigation events and message events are each reported as handled to the
 * view model before they are acted on. Message events become info or error snackbars. The two
 * dialog actions suspend until the dialog is dismissed and then call back into the view model. The
 * binding is only usable between onCreateView and onDestroyView.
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
import co.meldalix.android.R
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.databinding.FragmentEmailLoginBinding
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlConfirmBottomSheetDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.auth.EmailLoginUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class EmailLoginFragment : Fragment() {

    /**
     * Built lazily on first access through a factory that wires the repositories, so first access
     * must happen while the fragment is attached, since requireActivity throws otherwise.
     */
    internal val vm by viewModels<EmailLoginViewModel> {
        EmailLoginViewModel.Factory(
            activity = requireActivity().application,
            vlumRepository = VlumRepository.getInstance(),
            authRepository = AuthRepositoryImpl(
                authApi = VlumAuthApi.getInstance(),
                keyValueDao = VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
            )
        )
    }
    private var _binding: FragmentEmailLoginBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field or after onDestroyView clears
     * it.
     */
    internal val binding: FragmentEmailLoginBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentEmailLoginBinding.inflate(inflater).apply {
            // Ties binding observation to the view lifecycle rather than the fragment's, which can
            // outlive its view.
            lifecycleOwner = viewLifecycleOwner
            // The also block stores the binding as a side effect while the layout's view model is
            // set, so _binding is non-null before the root view is returned.
            vm = this@EmailLoginFragment.vm.also {
                _binding = this
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference, because the fragment instance can survive after its
        // view is destroyed.
        _binding = null
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection is cancelled when the view falls below STARTED and restarts on the next
            // start, so every flow below is collected again from scratch each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own launch because collect suspends indefinitely, and a
                // second collect placed after it in the same coroutine would never run.
                dlLaunch {
                    vm.uiState.collect { uiState ->
                        binding.passwordInput.setInputType(
                            if (uiState.isPasswordHidden) {
                                DlTextArea.TextAreaInputType.PASSWORD
                            } else {
                                DlTextArea.TextAreaInputType.SINGLE_LINE_TEXT
                            }
                        )
                    }
                }
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        when (event) {
                            // A null value means there is no pending event.
                            null -> { /* DO NOTHING */
                            }

                            else -> {
                                vm.setUiStateEventHandled()
                                when (event) {
                                    is EmailLoginUiStateEvent.ShowWrongProviderDialog -> {
                                        // Called with the collecting CoroutineScope as receiver,
                                        // so the dialog's coroutine is started from that scope.
                                        this.internalShowWrongProviderDialog()
                                    }

                                    is EmailLoginUiStateEvent.GoToFindPassword -> {
                                        this.internalGoToFindPassword()
                                    }

                                    is EmailLoginUiStateEvent.QuitToAuthHome -> {
                                        internalQuitToAuthHome()
                                    }

                                    is EmailLoginUiStateEvent.Quit -> {
                                        internalQuit()
                                    }
                                }
                            }
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect { event ->
                        when (event) {
                            null -> { /* DO NOTHING */
                            }

                            else -> {
                                vm.setMessageEventHandled()
                                when (event) {
                                    is DefaultUiStateMessageEvent.Info -> {
                                        DlDefaultTextSnackBar.make(
                                            binding.root, event.message
                                        ).show()
                                    }

                                    is DefaultUiStateMessageEvent.Error -> {
                                        DlErrorSnackBar.make(
                                            binding.root, event.message
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an ACCEPT result leads anywhere, and it is routed through the view model instead of
     * navigating here directly; any other dismissal leaves the screen as is.
     */
    private fun CoroutineScope.internalShowWrongProviderDialog() {
        dlLaunch(Dispatchers.Main) {
            val dialog = DlConfirmBottomSheetDialogFragment.of(
                title = getString(R.string.email_login_wrong_provider_dialog_google_title),
                description = getString(R.string.email_login_wrong_provider_dialog_google_description),
                confirmButtonText = getString(R.string.email_login_wrong_provider_dialog_confirm_button),
                cancelButtonText = getString(R.string.email_login_wrong_provider_dialog_cancel_button)
            )
            dialog.show(parentFragmentManager, TAG)
            val resultType = dialog.awaitDismissed()
            if (resultType == ConfirmDialogResultType.ACCEPT) {
                vm.quitToAuthHome()
            }
        }
    }

    private fun internalQuitToAuthHome() {
        // Pops every destination above authHome and keeps authHome itself on top, because
        // inclusive is false.
        this.findNavController().popBackStack(R.id.authHome, false)
    }

    private fun internalQuit() {
        // popBackStack returns false when there is nothing to pop, for example on a start
        // destination, and only then is the hosting activity finished, if it is still attached.
        if (!this.findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    private fun CoroutineScope.internalGoToFindPassword() {
        dlLaunch(Dispatchers.Main) {
            // null when the dialog is already showing
            val dialog = ResetPasswordRequestDialogFragment.showIfNotShowing(parentFragmentManager)
            // A null dialog, meaning one is already showing, falls back to false, so no message is
            // produced.
            val succeeded = dialog?.awaitDismissed() ?: false
            if (succeeded) {
                val message = getString(R.string.reset_password_request_dialog_result_succeeded_description)
                // The success text is handed to the view model rather than shown here.
                vm.showInfoMessage(message)
            }
        }
    }

    internal companion object {
        /**
         * Tag used when adding the wrong-provider dialog to the parent fragment manager.
         */
        private const val TAG: String = "EmailLogin"
    }
}
