package co.meldalix.android.ui.club.editor.boardSelectDialog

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
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogData
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogResult
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch

class EditorHomeBoardSelectDialogFragment :
    DlDeferredBottomSheetDialogFragment<EditorHomeBoardSelectDialogResult>(EditorHomeBoardSelectDialogResult.Cancelled) {

    /**
     * The data comes from the arguments set in showIfNotShowing. A fragment made without DATA_KEY
     * throws on first vm access.
     */
    private val vm by viewModels<EditorHomeBoardSelectDialogViewModel> {
        EditorHomeBoardSelectDialogViewModel.Factory(
            requireActivity().application,
            requireArguments().getParcelable(DATA_KEY)!!,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { EditorHomeBoardSelectDialogScreen(vm) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiStateEvent.collect { event ->
                    if (event is EditorHomeBoardSelectDialogUiStateEvent.Dismiss) {
                        // Marked handled before dismissing, so a new STARTED pass does not replay
                        // the same Dismiss event.
                        vm.setUiStateEventHandled()
                        dismiss(event.result)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "EditorHomeBoardSelectDialog"
        private const val DATA_KEY = "data"

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: EditorHomeBoardSelectDialogData,
        ): EditorHomeBoardSelectDialogFragment? {
            // Returns null when a fragment under TAG is already added, so only one sheet shows.
            if (fragmentManager.findFragmentByTag(TAG) != null) return null
            return EditorHomeBoardSelectDialogFragment().apply {
                // The data travels in arguments so the factory can read it again after recreation.
                arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
                show(fragmentManager, TAG)
            }
        }
    }
}
