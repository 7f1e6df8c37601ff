/*
 * Shows a bottom sheet for deleting one comment, identified by a string id passed in the fragment
 * arguments. showIfNotShowing stores the id in a Bundle, shows the fragment and sets a companion
 * flag. While that flag is set, further calls return null; onDismiss clears it. onCreate reads the
 * id back before the lazily built view model captures it, together with the comment and event
 * repositories. A single uiState flow is collected while the view is started: a pending quit event
 * dismisses the sheet with its result, and a pending message shows an info or error snackbar.
 */
package co.meldalix.android.ui.club.post.delete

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
import co.meldalix.android.data.api.VlumCommentApi
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.state.EventState
import co.meldalix.android.databinding.DialogFragmentClubPostCommentDeleteBinding
import co.meldalix.android.repo.CommentRepositoryImpl
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogEvent
import co.meldalix.android.ui.model.club.comment.ClubPostCommentDeleteDialogResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClubPostCommentDeleteDialogFragment : DlDeferredBottomSheetDialogFragment<ClubPostCommentDeleteDialogResult>() {
    private var _binding: DialogFragmentClubPostCommentDeleteBinding? = null
    /**
     * Non-null only from onCreateView until _binding is cleared; any other access throws
     * IllegalStateException from checkNotNull.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Read from the arguments in onCreate. The factory below captures it, so vm must not be
     * touched before onCreate has run.
     */
    private lateinit var commentId: String

    /**
     * The factory runs on the first read of vm in onCreateView, after commentId is assigned. The
     * comment repository receives its own upload repository built from the media api.
     */
    private val vm: ClubPostCommentDeleteDialogViewModel by viewModels {
        ClubPostCommentDeleteDialogViewModel.Factory(
            requireActivity().application,
            commentId,
            CommentRepositoryImpl(VlumCommentApi.getOrInit(), UploadRepositoryImpl(VlumMediaApi.getOrInit())),
            EventRepositoryImpl(EventState.getOrInit())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // A missing id makes requireNotNull throw, which the catch turns into a logged error
            // and a dismiss.
            arguments?.let { arguments ->
                commentId = arguments.getString(COMMENT_ID_KEY).let {
                    requireNotNull(it) { "invalid commentId" }
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentClubPostCommentDeleteBinding.inflate(inflater, container, false).apply {
            // Gives binding expressions the view's lifecycle so they stop observing when the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = this@ClubPostCommentDeleteDialogFragment.vm
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous subclass carries the custom theme. The listener waits for show because the
        // design_bottom_sheet container exists only once the dialog is displayed.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
            .also { dialog ->
                dialog.setOnShowListener {
                    (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            BottomSheetBehavior.from(bottomSheet).apply {
                                // Forces the fully open state. With skipCollapsed, dragging down
                                // hides the sheet instead of leaving it half-collapsed.
                                state = BottomSheetBehavior.STATE_EXPANDED
                                skipCollapsed = true
                            }
                        }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only once the view exists, because the snackbars need binding.root as
        // their anchor.
        initUiStateObserver()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or outside tap reports Cancelled as the result.
        dismiss(ClubPostCommentDeleteDialogResult.Cancelled)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag on every dismissal, cancels included, so showIfNotShowing can
        // open the dialog again.
        isShowing = false
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One state object carries both the event and the message, so a single collector
                // covers both. It is cancelled below STARTED and restarted on return.
                vm.uiState.collect { uiState ->
                    uiState.event?.let { event ->
                        vm.setEventHandled()
                        // The event is reported handled before dismiss is called with the event's
                        // result.
                        when (event) {
                            is ClubPostCommentDeleteDialogEvent.Quit -> dismiss(event.result)
                        }
                    }

                    // Checked independently of the event, so a message in the same emission is
                    // still shown after a quit is handled.
                    uiState.messageEvent?.let { messageEvent ->
                        vm.setMessageEventHandled()
                        when (messageEvent) {
                            is DefaultUiStateMessageEvent.Info -> DlDefaultTextSnackBar.make(
                                binding.root,
                                messageEvent.message
                            ).show()

                            is DefaultUiStateMessageEvent.Error -> DlErrorSnackBar.make(
                                binding.root,
                                messageEvent.message
                            ).show()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "ClubPostCommentDeleteDialog"
        private const val COMMENT_ID_KEY = "$TAG.commentId"

        /**
         * Companion-level, so it is shared across instances. True from a successful
         * showIfNotShowing until the next onDismiss.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            commentId: String
        ): ClubPostCommentDeleteDialogFragment? {
            // The check and the set happen under one lock on the companion, so concurrent callers
            // of this method cannot both create a dialog.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (isShowing.not()) {
                    return ClubPostCommentDeleteDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                // The id travels in the arguments, which is where onCreate reads
                                // it back.
                                putString(COMMENT_ID_KEY, commentId)
                            }
                        }
                        .also { newDialog ->
                            newDialog.show(fragmentManager, TAG)
                            isShowing = true
                        }
                }
            }

            // Returned only when a dialog is already marked as showing.
            return null
        }
    }
}
