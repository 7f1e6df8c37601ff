/*
 * A bottom-sheet dialog about making one club public, driven by a view model built from the club
 * id passed in its arguments. showIfNotShowing uses a flag shared by all instances to avoid
 * stacking a second dialog; the flag is set after show and cleared in onDismiss. onCreate reads
 * the id, onCreateView binds the layout to the view model, and onViewCreated starts collecting UI
 * state. For each state, a pending result or alert message is reported to the view model as
 * handled before the dialog dismisses or shows a snackbar.
 */
package co.meldalix.android.ui.club.makePublic

import android.app.Dialog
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

import co.meldalix.android.R
import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.databinding.DialogFragmentClubMakePublicBinding
import co.meldalix.android.repo.ClubRepository
import co.meldalix.android.repo.ClubRepositoryImpl
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.club.ClubMakePublicDialogResult
import co.meldalix.android.ui.model.club.ClubMakePublicDialogUiState
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MakeClubPublicDialogFragment : DlDeferredBottomSheetDialogFragment<Unit>() {

    companion object {
        private const val TAG = "ClubMakePublicDialog"
        private const val CLUB_ID_KEY = "clubId"

        /**
         * Lives in the companion, so one value covers every instance in the process and survives
         * individual dialogs.
         */
        private var isShowing = false
        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            clubId: String
        ): MakeClubPublicDialogFragment? {
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                // Callers get null while a dialog is already up and must handle that instead of
                // assuming a fragment.
                if (isShowing) return null
            }
            val fm = MakeClubPublicDialogFragment()
            val bundle = Bundle()
            bundle.putString(CLUB_ID_KEY, clubId)
            fm.arguments = bundle
            fm.show(fragmentManager, TAG)
            isShowing = true
            return fm
        }
    }

    /**
     * Set in onCreate; the view model factory reads it, so touching vm before onCreate has
     * assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var clubId: String

    private var _binding: DialogFragmentClubMakePublicBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    private val binding: DialogFragmentClubMakePublicBinding
        get() = _binding!!

    @Suppress("PropertyName")
    internal val vm: MakeClubPublicDialogViewModel by viewModels {
        val application = requireActivity().application
        val repository: ClubRepository = ClubRepositoryImpl(
            VlumClubApi.getOrInit(),
            ClubJoinState.getOrInit()
        )
        MakeClubPublicDialogViewModel.Factory(application, clubId, repository)
    }

    // region init
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If arguments are null the id stays unset, whereas a missing key throws, is caught
            // below, logged, and the dialog is dismissed.
            arguments?.let { bundle ->
                clubId = bundle.getString(CLUB_ID_KEY) ?: throw IllegalArgumentException("invalid clubId")
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogFragmentClubMakePublicBinding.inflate(inflater, container, false).apply {
            // Uses the view's lifecycle so data-binding observers stop when the view is destroyed,
            // not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            vm = this@MakeClubPublicDialogFragment.vm
            _binding = this
        }.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
        }.apply {
            // open the sheet fully expanded and never in the collapsed state
            setOnShowListener { dialog ->
                (dialog as BottomSheetDialog).apply {
                    findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // With skipCollapsed, dragging the sheet down hides it rather than
                            // stopping at a collapsed height.
                            skipCollapsed = true
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flag here lets the next showIfNotShowing call open a new dialog.
        isShowing = false
    }
    // endregion

    // region bind viewmodel
    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so UI work never runs on a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect { uiState ->
                    uiState.handleResult()
                    uiState.handleAlertMessage()
                }
            }
        }
    }

    private fun ClubMakePublicDialogUiState.handleResult() {
        result?.let {
            // Reported as handled before dismissing, so the view model is told before the dialog
            // goes away.
            vm.setResultHandled()
            when (it) {
                is ClubMakePublicDialogResult.Quit -> {
                    dismiss()
                }
            }
        }
    }

    private fun ClubMakePublicDialogUiState.handleAlertMessage() {
        alertMessage?.let {
            // Marked shown before the snackbar is created from binding.root, which requires the
            // view to still exist.
            vm.setAlertMessageShown()
            DlErrorSnackBar.make(binding.root, it.message).show()
        }
    }

    // endregion
}
