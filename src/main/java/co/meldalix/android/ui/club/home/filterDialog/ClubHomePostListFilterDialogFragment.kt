package co.meldalix.android.ui.club.home.filterDialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.R
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogData
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogResult
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClubHomePostListFilterDialogFragment :
    DlDeferredBottomSheetDialogFragment<ClubHomePostListFilterDialogResult>(ClubHomePostListFilterDialogResult.Cancelled) {

    /**
     * Set in onCreate. It stays unset if the arguments are bad, and vm reads it on first access.
     */
    private lateinit var data: ClubHomePostListFilterDialogData

    private val vm: ClubHomePostListFilterDialogViewModel by viewModels {
        ClubHomePostListFilterDialogViewModel.Factory(requireActivity().application, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or unreadable arguments are logged and the dialog is dismissed instead of
        // crashing the app.
        try {
            data = requireNotNull(requireArguments().getParcelable(DATA_KEY)) { "invalid data" }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ClubHomePostListFilterDialogScreen(vm) }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}.also { dialog ->
            dialog.setOnShowListener {
                // Opens the sheet fully expanded. With skipCollapsed, dragging it down dismisses
                // it instead of stopping at a peek height.
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiStateEvent.collect { event ->
                    event ?: return@collect
                    // Marked handled before acting, so a new STARTED pass does not replay the
                    // event.
                    vm.setUiStateEventHandled()
                    when (event) {
                        is ClubHomePostListFilterDialogUiStateEvent.Dismiss -> dismiss(event.result)
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag lets the next showIfNotShowing call show the dialog again.
        isShowing = false
    }

    companion object {
        private const val TAG = "ClubHomePostListFilterDialog"
        /**
         * The key is prefixed with TAG so it cannot clash with other argument keys.
         */
        private const val DATA_KEY = "$TAG.data"

        /** Process-wide, cleared in onDismiss. */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: ClubHomePostListFilterDialogData,
        ): ClubHomePostListFilterDialogFragment? {
            // The flag is checked and set under one lock, in the same call that queues show. A
            // second call made before the fragment is added still returns null.
            synchronized(this) {
                if (isShowing) return null
                return ClubHomePostListFilterDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
                }.also {
                    it.show(fragmentManager, TAG)
                    isShowing = true
                }
            }
        }
    }
}
