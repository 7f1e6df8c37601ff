package co.meldalix.android.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.databinding.DialogFragmentTermsAgreementBinding
import co.meldalix.android.ui.component.dialog.DlDeferredDialogFragment
import co.meldalix.android.ui.model.auth.TermsAgreementDialogResult
import co.meldalix.android.utils.common.DlExternalBrowserUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch

/**
 * Any dismissal without confirming gives Cancelled.
 */
class TermsAgreementDialogFragment :
    DlDeferredDialogFragment<TermsAgreementDialogResult>(TermsAgreementDialogResult.Cancelled) {
    private val vm by viewModels<TermsAgreementDialogViewModel> {
        TermsAgreementDialogViewModel.Factory(requireActivity().application)
    }

    private var _binding: DialogFragmentTermsAgreementBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        private const val TAG = "TermsAgreementDialog"
        private const val ARG_CONFIRM_BUTTON_TITLE = "confirmButtonTitle"

        /** Null when one is already showing. */
        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            confirmButtonTitle: String,
        ): TermsAgreementDialogFragment? = synchronized(this) {
            // A fragment already added under TAG makes this return null, so callers never stack a
            // second agreement dialog.
            if (fragmentManager.findFragmentByTag(TAG) != null) null
            else TermsAgreementDialogFragment().apply {
                // The title goes into arguments rather than a field, so it survives recreation of
                // the fragment.
                arguments = bundleOf(ARG_CONFIRM_BUTTON_TITLE to confirmButtonTitle)
                show(fragmentManager, TAG)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentTermsAgreementBinding.inflate(inflater).apply {
            // Bound views follow the view lifecycle, not the fragment's, so they stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = this@TermsAgreementDialogFragment.vm
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.text = requireArguments().getString(ARG_CONFIRM_BUTTON_TITLE)
        binding.allAgreeButton.setOnClickListener { vm.toggleAllChecked() }
        binding.termsAgreeButton.setOnClickListener { vm.toggleTermsChecked() }
        binding.privacyAgreeButton.setOnClickListener { vm.togglePrivacyChecked() }
        binding.marketingAgreeButton.setOnClickListener { vm.toggleMarketingChecked() }
        binding.openFullTermsButton.setOnClickListener { DlExternalBrowserUtil.openCustomTab(requireContext(), VlumUrl.termsUrl) }
        binding.openFullPpButton.setOnClickListener { DlExternalBrowserUtil.openCustomTab(requireContext(), VlumUrl.ppUrl) }
        binding.openFullMarketingButton.setOnClickListener { DlExternalBrowserUtil.openCustomTab(requireContext(), VlumUrl.marketingUrl) }
        binding.confirmButton.setOnClickListener { vm.confirm() }
        binding.cancelButton.setOnClickListener { vm.cancel() }

        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null result means the dialog is still open; only a set result closes it.
                vm.uiState.collect { uiState ->
                    val result = uiState.result ?: return@collect
                    // Marked handled before dismissing, so when repeatOnLifecycle restarts
                    // collection on STARTED it does not see the same result and dismiss again.
                    vm.setResultHandled()
                    dismiss(result)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view's binding, which the fragment would otherwise keep alive.
        _binding = null
    }
}
