/*
 * Shows a dialog recommending an app update, at most one at a time, and reports the user's choice
 * as a ConfirmDialogResultType. showIfNotShowing creates and shows the fragment and records it in
 * a shared companion field. onDismiss clears that field, so a new dialog can appear only after the
 * previous one is dismissed. The update button, the cancel button and a cancel of the dialog
 * itself map to ACCEPT, DECLINE and CLOSE through the base class's dismiss.
 */
package co.meldalix.android.ui.appUpdate

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager

import co.meldalix.android.R
import co.meldalix.android.databinding.DialogFragmentAppUpdateRecommendedBinding
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.utils.common.log.DlLog

class AppUpdateRecommendedDialogFragment :
    DlDeferredDialogFragment<ConfirmDialogResultType>() {
    private var _binding: DialogFragmentAppUpdateRecommendedBinding? = null
    /**
     * Usable only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding: DialogFragmentAppUpdateRecommendedBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a wrapper that carries R.style.Theme_Vlum, so the layout resolves that
        // theme whatever theme the dialog's own context uses.
        val binding = DialogFragmentAppUpdateRecommendedBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    context,
                    R.style.Theme_Vlum
                )
            )
        )
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(this.requireContext()) {
        }
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateButton.setOnClickListener {
            dismiss(ConfirmDialogResultType.ACCEPT)
        }
        binding.cancelButton.setOnClickListener {
            dismiss(ConfirmDialogResultType.DECLINE)
        }
    }

    /**
     * A back press or outside touch reports CLOSE, which keeps it apart from the cancel button's
     * DECLINE.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss(ConfirmDialogResultType.CLOSE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        instance = null
    }

    companion object {
        private const val TAG: String = "AppUpdateRecommended"
        private var instance: AppUpdateRecommendedDialogFragment? = null
        fun showIfNotShowing(
            fragmentManager: FragmentManager,
        ): AppUpdateRecommendedDialogFragment? {
            // Locking the companion makes the check and the set one atomic step. A second call
            // while a dialog is open returns null and shows nothing.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: ${instance != null}")
                if (instance != null) return null
                val dialog = AppUpdateRecommendedDialogFragment()
                dialog.show(fragmentManager, TAG)
                instance = dialog
                return instance
            }
        }
    }
}
