/*
 * Shows a bottom sheet that asks to delete one club post, identified by a post id passed in the
 * fragment arguments, and closes with a ClubPostDeleteDialogResult. The companion's
 * showIfNotShowing builds the fragment, stores the id in a Bundle and keeps a process-wide flag so
 * that a second request made while a sheet is up gets null. onCreate reads the id before the view
 * model is first used, because the view model factory captures it. onCreateView binds the view
 * model to the layout, and onViewCreated starts collecting UI state: events close the sheet with a
 * result, and message events show snackbars. Cancelling closes with Cancelled, and every dismissal
 * clears the flag.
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
import co.meldalix.android.data.api.VlumMediaApi
import co.meldalix.android.data.api.VlumPostApi
import co.meldalix.android.data.state.EditorState
import co.meldalix.android.data.state.EventState
import co.meldalix.android.data.state.PostState
import co.meldalix.android.databinding.DialogFragmentClubPostDeleteBinding
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogEvent
import co.meldalix.android.ui.model.club.post.delete.ClubPostDeleteDialogResult
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClubPostDeleteDialogFragment : DlDeferredBottomSheetDialogFragment<ClubPostDeleteDialogResult>() {
    private var _binding: DialogFragmentClubPostDeleteBinding? = null
    internal val binding get() = checkNotNull(_binding)

    /**
     * Must be assigned in onCreate before vm is first accessed, since the factory lambda below
     * reads it when the view model is created.
     */
    private lateinit var postId: String

    /**
     * Created lazily on first access, which happens in onCreateView; the repositories share the
     * state holders returned by the getOrInit calls.
     */
    private val vm: ClubPostDeleteDialogViewModel by viewModels {
        ClubPostDeleteDialogViewModel.Factory(
            requireActivity().application,
            postId,
            PostRepositoryImpl(
                VlumPostApi.getOrInit(),
                PostState.getOrInit(),
                EditorState.getOrInit(),
                EventState.getOrInit(),
                UploadRepositoryImpl(VlumMediaApi.getOrInit())
            ),
            EventRepositoryImpl(EventState.getOrInit())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the key is absent, requireNotNull throws and the catch logs the failure and dismisses
        // the sheet; if arguments is null, the block is skipped and postId stays unset.
        try {
            arguments?.let { arguments ->
                postId = arguments.getString(POST_ID_KEY).let {
                    requireNotNull(it) { "invalid postId" }
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Giving the binding the view's lifecycle owner lets layout expressions observe the view
        // model only while this view exists.
        _binding = DialogFragmentClubPostDeleteBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = this@ClubPostDeleteDialogFragment.vm
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
            .also { dialog ->
                // Open the sheet fully expanded and skip the collapsed state
                dialog.setOnShowListener {
                    (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            BottomSheetBehavior.from(bottomSheet).apply {
                                state = BottomSheetBehavior.STATE_EXPANDED
                                skipCollapsed = true
                            }
                        }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUiStateObserver()
    }

    /**
     * A cancel, for example from the back button, is turned into the Cancelled result rather than
     * a plain dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss(ClubPostDeleteDialogResult.Cancelled)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, with or without a result, so showIfNotShowing can open a
        // new sheet afterwards.
        isShowing = false
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that, so snackbars are never shown on a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event and message event is reported as handled to the view model before it
                // is acted on.
                vm.uiState.collect { uiState ->
                    uiState.event?.let { event ->
                        vm.setEventHandled()
                        when (event) {
                            is ClubPostDeleteDialogEvent.Quit -> dismiss(event.result)
                        }
                    }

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
        private const val TAG = "ClubPostDeleteDialog"
        /**
         * With the TAG above, the key is "ClubPostDeleteDialog.postId".
         */
        private const val POST_ID_KEY = "$TAG.postId"

        /**
         * The flag is shared by all instances rather than held per fragment, so it covers any
         * fragment manager that shows the sheet through this method.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            postId: String
        ): ClubPostDeleteDialogFragment? {
            // Locking the companion makes the check and the set one step, e.g. two quick taps: the
            // first shows the sheet and sets the flag, and the second logs true and gets null.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (isShowing.not()) {
                    return ClubPostDeleteDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString(POST_ID_KEY, postId)
                            }
                        }
                        .also { newDialog ->
                            newDialog.show(fragmentManager, TAG)
                            isShowing = true
                        }
                }
            }

            return null
        }
    }
}
