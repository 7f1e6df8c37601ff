/*
 * Shows the logout confirmation as an awaitable dialog. Its data-bound layout and button taps go
 * to a view model built from the app's API, database and messaging singletons. A result in that
 * model's state closes the dialog with that result, and an alert message shows an error snackbar.
 * A companion flag keeps a second copy from opening while one is shown.
 */
package co.meldalix.android.ui.setting.logout

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.data.state.MessagingState
import co.meldalix.android.databinding.DialogFragmentLogoutBinding
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.repo.MessagingRepositoryImpl
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.ui.model.setting.logout.LogoutDialogResult
import co.meldalix.android.utils.common.coroutine.dlLaunch

class LogoutDialogFragment : DlDeferredDialogFragment<LogoutDialogResult>() {

    private var _binding: DialogFragmentLogoutBinding? = null
    private val binding: DialogFragmentLogoutBinding get() = _binding!!

    /**
     * This factory runs on the first access of vm, in onCreateView, when the activity is already
     * attached.
     */
    private val vm: LogoutDialogViewModel by viewModels {
        val app = requireActivity().application
        LogoutDialogViewModel.Factory(
            app,
            VlumRepository.getInstance(),
            AuthRepositoryImpl(VlumAuthApi.getInstance(), VlumDb.getOrInit(app).keyValueDao()),
            MessagingRepositoryImpl(MessagingPreference(app), MessagingState.getOrInit(), VlumUserApi.getOrInit()),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentLogoutBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = vm
            it.cancelButton.setOnClickListener { vm.dismiss() }
            it.logoutButton.setOnClickListener { vm.logout() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection stops below STARTED and restarts on return, so a result posted in the
            // background is handled once the dialog is visible again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { uiState ->
                    isCancelable = uiState.isDismissEnabled
                    // The result is marked handled before dismissing, so re-collecting the same
                    // state does not dismiss again.
                    uiState.result?.let {
                        vm.setResultHandled()
                        dismiss(it)
                    }
                    // The message is marked shown first, so a restart of collection does not show
                    // it twice.
                    uiState.alertMessage?.let {
                        vm.setAlertMessageShown()
                        DlErrorSnackBar.make(binding.root, it.message).show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag on every dismissal, however it happens, lets showIfNotShowing open the
        // dialog again.
        isShowing = false
    }

    companion object {
        private const val TAG = "LogoutDialog"
        private var isShowing = false

        fun showIfNotShowing(fragmentManager: FragmentManager): LogoutDialogFragment? {
            // The lock makes the check and the set one step, so two quick calls cannot both pass;
            // show runs after the lock is released.
            synchronized(this) {
                if (isShowing) return null
                isShowing = true
            }
            return LogoutDialogFragment().also { it.show(fragmentManager, TAG) }
        }
    }
}
