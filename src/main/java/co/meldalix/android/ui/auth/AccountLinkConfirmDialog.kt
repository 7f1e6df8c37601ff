/*
 * Shows a bottom sheet asking the user to confirm linking accounts, listing the linked providers
 * and the email. The choice goes back as a ConfirmDialogResultType through dismiss(result) from
 * the deferred base class. showIfNotShowing builds the fragment, puts the data into its arguments
 * and sets a shared flag so that only one dialog can be opened through it at a time. onCreate
 * reads the data back and onViewCreated renders it. onDismiss clears the flag again.
 */
package co.meldalix.android.ui.auth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import co.meldalix.android.R
import co.meldalix.android.databinding.DialogFragmentAccountLinkConfirmBinding
import co.meldalix.android.ui.component.dialog.ConfirmDialogResultType
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.auth.AccountLinkConfirmDialogData
import co.meldalix.android.utils.common.log.DlLog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AccountLinkConfirmDialog: DlDeferredBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    companion object {
        private const val TAG = "AccountLinkConfirm"

        private const val DATA_KEY = "AccountLinkConfirm.data"
        /**
         * Lives in the companion, so every instance shares it; it is set by showIfNotShowing and
         * reset by onDismiss.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: AccountLinkConfirmDialogData
        ): AccountLinkConfirmDialog? {
            // Locks on the companion so that two callers cannot both read false and each show a
            // dialog.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")

                if (!isShowing) {
                    val fragment = AccountLinkConfirmDialog()
                    // Passing the data through arguments rather than a field lets it survive the
                    // fragment being recreated by the FragmentManager.
                    fragment.arguments = bundleOf(DATA_KEY to data)
                    fragment.show(fragmentManager, TAG)
                    isShowing = true

                    return fragment
                }

                // Returned when a dialog is already up, so the caller gets no handle and no second
                // result.
                return null
            }
        }
    }

    private var _binding: DialogFragmentAccountLinkConfirmBinding? = null
    /**
     * Throws IllegalStateException if used while _binding is null, so view access only works after
     * onCreateView.
     */
    private val binding get() = checkNotNull(_binding)

    private var data: AccountLinkConfirmDialogData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the arguments lack the key; the text fields then fall back to empty
        // strings.
        data = this.arguments?.getParcelable(DATA_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a ContextThemeWrapper so the layout is styled with Theme_Vlum whatever
        // theme the host uses.
        _binding = DialogFragmentAccountLinkConfirmBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(this.context, R.style.Theme_Vlum)
            )
        ).apply {
            // Lets data-bound expressions in the layout follow the view lifecycle instead of the
            // fragment's.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
        }.apply {
            // Once shown, the sheet opens fully expanded, and skipCollapsed makes a downward drag
            // hide it instead of stopping at the collapsed height.
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For accounts with provider ids "google" and "apple" this shows "google, apple"; null
        // data or accounts give "".
        binding.authProviderContent.text = data?.accounts?.joinToString(", ") { it.provider.id }.orEmpty()
        binding.emailContent.text = data?.email.orEmpty()

        binding.cancelButton.setOnClickListener { dismiss(ConfirmDialogResultType.DECLINE) }
        binding.confirmButton.setOnClickListener { dismiss(ConfirmDialogResultType.ACCEPT) }
    }

    /**
     * A back press or outside tap reports CLOSE, which callers can tell apart from the cancel
     * button's DECLINE.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss(ConfirmDialogResultType.CLOSE)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without this reset, every later showIfNotShowing call would return null.
        isShowing = false
    }
}
