/*
 * Shows a full-height bottom sheet whose Compose screen is driven by a view model, and closes it
 * with a typed result. showIfNotShowing stores the data in the fragment arguments; onCreate reads
 * it back into data, and the lazy view model factory then uses it together with fresh user and
 * club repositories. onViewCreated starts collecting the view model's UI events, and a Dismiss
 * event ends the dialog with its result. A companion flag, set on show and cleared in onDismiss,
 * stops a second copy from opening while one is visible.
 */
package co.meldalix.android.ui.club.sticker.subscriptionDialog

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
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogData
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogResult
import co.meldalix.android.ui.model.sticker.StickerSubscriptionDialogUiEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class StickerSubscriptionDialogFragment :
    DlDeferredBottomSheetDialogFragment<StickerSubscriptionDialogResult>() {

    /**
     * The factory runs only on first access of vm, during onCreateView, which is after onCreate
     * has assigned data. Reading vm any earlier would fail on the unset lateinit property.
     */
    private val vm: StickerSubscriptionDialogViewModel by viewModels<StickerSubscriptionDialogViewModel> {
        StickerSubscriptionDialogViewModel.Factory(
            app = this.requireActivity().application,
            data = data,
            userRepo = UserRepositoryImpl(
                VlumUserApi.getOrInit(),
                UserState.getOrInit()
            ),
            clubRepo = ClubRepositoryImpl(
                VlumClubApi.getOrInit(),
                ClubJoinState.getOrInit()
            ),
        )
    }

    private lateinit var data: StickerSubscriptionDialogData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            arguments?.let {
                // A missing parcelable throws, which the catch below logs before dismissing. If
                // arguments is null the block is skipped and data stays unassigned.
                data = it.getParcelable(DATA_ID_KEY)
                    ?: throw IllegalArgumentException("invalid data")
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment's view lifecycle rather than to the
        // view being detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            StickerSubscriptionDialogScreen(vm)
        }
        return composeView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
        // The sheet view only exists once the dialog is shown, so its behavior is configured here.
        // With skipCollapsed set, dragging down hides the sheet instead of stopping at the peek
        // height.
        dialog.setOnShowListener {
            val dialog = it as BottomSheetDialog
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    /**
     * Back press or an outside touch reports Cancelled as the result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss(StickerSubscriptionDialogResult.Cancelled)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag so the next showIfNotShowing call can open a new dialog.
        isShowing = false
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dlLaunch {
                    vm.uiEvent.collect { state ->
                        state?.let {
                            // The event is marked handled before dismiss is called, while the null
                            // check skips values that carry no event.
                            vm.setUiEventHandled()
                            when (it) {
                                is StickerSubscriptionDialogUiEvent.Dismiss -> {
                                    dismiss(it.result)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "StickerListSubscriptionDialog"

        private const val DATA_ID_KEY = "data"

        /**
         * Shared by every instance because it lives in the companion object.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: StickerSubscriptionDialogData,
        ): StickerSubscriptionDialogFragment? {

            // Only this read is inside the lock; the flag is set further down, outside it.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (isShowing) return null
            }

            val dlg = StickerSubscriptionDialogFragment()
            dlg.arguments = Bundle().apply {
                putParcelable(DATA_ID_KEY, data)
            }
            dlg.show(fragmentManager, TAG)
            // The flag is raised right after show is requested and stays raised until onDismiss
            // runs.
            isShowing = true
            return dlg
        }
    }
}
