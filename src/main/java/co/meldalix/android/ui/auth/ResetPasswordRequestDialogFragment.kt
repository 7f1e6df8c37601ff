/*
 * Shows a dialog where the user requests a password reset by email. Each text change goes to the
 * view model, and the dialog closes when the view model's UI state carries a dismiss event. A
 * process-wide flag, set under a lock in showIfNotShowing and cleared in onDismiss, keeps a second
 * copy from stacking. The binding exists only between onCreateView and onDestroyView.
 */
package co.meldalix.android.ui.auth

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.meldalix.android.R
import co.meldalix.android.data.api.VlumAuthApi
import co.meldalix.android.data.db.VlumDb
import co.meldalix.android.databinding.DialogFragmentResetPasswordRequestBinding
import co.meldalix.android.repo.AuthRepositoryImpl
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.ui.model.auth.ResetPasswordRequestDialogEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

class ResetPasswordRequestDialogFragment : DlDeferredDialogFragment<Boolean>() {
    /**
     * The factory gives the view model the application and an auth repository built from the API
     * instance and the key-value DAO of the database opened with the application context.
     */
    private val vm by viewModels<ResetPasswordRequestDialogViewModel> {
        ResetPasswordRequestDialogViewModel.Factory(
            requireActivity().application,
            AuthRepositoryImpl(
                VlumAuthApi.getInstance(),
                VlumDb.getOrInit(requireActivity().applicationContext).keyValueDao()
            )
        )
    }

    /** View가 파괴되면 onDestroyView()에서 null로 해제 */
    private var _binding: DialogFragmentResetPasswordRequestBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "ResetPasswordRequestDialog"
        /**
         * Shared by every instance in the process and not saved in any bundle, so it starts as
         * false again in a new process.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
        ): ResetPasswordRequestDialogFragment? =
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    ResetPasswordRequestDialogFragment().apply {
                        show(fragmentManager, TAG)
                        isShowing = true
                    }
                } else {
                    null
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View {
        _binding = DialogFragmentResetPasswordRequestBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Vlum))
        ).apply {
            // Lets the binding expressions observe the view model for as long as the view lives.
            lifecycleOwner = this@ResetPasswordRequestDialogFragment.viewLifecycleOwner
            vm = this@ResetPasswordRequestDialogFragment.vm
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // A transparent window means only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailInput.addTextChangedListener { text ->
            text?.toString()?.let {
                vm.updateEmailInput(input = it)
            }
        }

        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset here so the next showIfNotShowing call can show the dialog again.
        isShowing = false
    }

   private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { uiState ->
                    val event = uiState.event
                    if (event != null) {
                        // The event is marked handled before acting on it, so a restarted
                        // collection does not dismiss twice.
                        vm.setEventHandled()
                        // When isSucceeded is set, its value goes to the result-taking dismiss.
                        // When it is null, the plain dismiss runs instead.
                        when (event) {
                            is ResetPasswordRequestDialogEvent.Dismiss -> event.isSucceeded?.let { dismiss(it) } ?: dismiss()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
