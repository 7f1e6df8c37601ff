/*
 * Shows a bottom sheet for hiding a club post, configured by a parcelable config passed in the
 * fragment arguments. showIfNotShowing stores the config in a Bundle, shows the fragment and sets
 * a flag on the companion object. While that flag is set, later calls return null; onDismiss
 * clears it. onCreate reads the config back before the view model, which is built lazily on first
 * access, captures it along with the post and event repositories. Once the view exists, two
 * view-model flows are collected while it is started: quit events dismiss the sheet with their
 * result, and message events show an info or error snackbar.
 */
package co.meldalix.android.ui.club.post.config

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
import co.meldalix.android.databinding.DialogFragmentClubPostHideBinding
import co.meldalix.android.repo.EventRepositoryImpl
import co.meldalix.android.repo.PostRepositoryImpl
import co.meldalix.android.repo.UploadRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogConfig
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogResult
import co.meldalix.android.ui.model.club.post.config.ClubPostHideDialogUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClubPostHideDialogFragment : DlDeferredBottomSheetDialogFragment<ClubPostHideDialogResult>() {
    private var _binding: DialogFragmentClubPostHideBinding? = null
    /**
     * Valid only from onCreateView until _binding is cleared; reading it while _binding is null
     * makes checkNotNull throw IllegalStateException.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Set from the arguments in onCreate and captured by the view-model factory below, so it must
     * be assigned before vm is first read.
     */
    private lateinit var config: ClubPostHideDialogConfig

    /**
     * viewModels runs this factory only when vm is first accessed, which is in onCreateView, after
     * onCreate has set config. Each repository is built here from the getOrInit singletons of the
     * api and state holders.
     */
    private val vm: ClubPostHideDialogViewModel by viewModels {
        ClubPostHideDialogViewModel.Factory(
            requireActivity().application,
            config,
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

        try {
            // The arguments come from showIfNotShowing; if the parcelable is missing,
            // requireNotNull throws and the catch below logs the error and dismisses.
            arguments?.let { arguments ->
                config = arguments.getParcelable<ClubPostHideDialogConfig>(CONFIG_KEY).let {
                    requireNotNull(it) { "invalid config" }
                }
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentClubPostHideBinding.inflate(inflater, container, false).apply {
            // Lets binding expressions that read from vm follow the view's lifecycle rather than
            // the fragment's.
            lifecycleOwner = viewLifecycleOwner
            vm = this@ClubPostHideDialogFragment.vm
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme is applied through an anonymous subclass. The show listener runs after the
        // sheet is attached, when the Material container design_bottom_sheet can be found.
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}
            .also { dialog ->
                dialog.setOnShowListener {
                    (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            BottomSheetBehavior.from(bottomSheet).apply {
                                // Opens fully expanded. skipCollapsed makes a downward drag hide
                                // the sheet instead of stopping at the collapsed height.
                                state = BottomSheetBehavior.STATE_EXPANDED
                                skipCollapsed = true
                            }
                        }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts only once the view exists, because the snackbars are anchored to
        // binding.root.
        initUiStateObserver()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap reports Cancelled as the dialog result.
        dismiss(ClubPostHideDialogResult.Cancelled)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on cancels as well as explicit dismissals, lowering the companion flag so the next
        // showIfNotShowing call can create a new dialog.
        isShowing = false
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so no snackbar or dismiss happens while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect does not return while the flow is active, so the event flow gets its own
                // child coroutine; otherwise the message collector below would never start.
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        event ?: return@collect
                        // The view model is told the event is handled before the sheet is
                        // dismissed. Null values mean nothing is pending and are skipped above.
                        vm.setUiStateEventHandled()
                        when (event) {
                            is ClubPostHideDialogUiStateEvent.Quit -> dismiss(event.result)
                        }
                    }
                }
                vm.uiStateMessageEvent.collect { messageEvent ->
                    messageEvent ?: return@collect
                    // Same order as for events: mark the message handled, then show the snackbar
                    // that matches its type.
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

    companion object {
        private const val TAG = "ClubPostHideDialog"
        private const val CONFIG_KEY = "$TAG.config"

        /**
         * Kept in the companion, so it is shared by every instance. It blocks a second dialog from
         * showIfNotShowing until onDismiss resets it.
         */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            config: ClubPostHideDialogConfig
        ): ClubPostHideDialogFragment? {
            // Locks on the companion object, so two callers of this method cannot both see false
            // and each show a dialog.
            synchronized(this) {
                DlLog.d(TAG, "dialog isShowing: $isShowing")
                if (isShowing.not()) {
                    return ClubPostHideDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(CONFIG_KEY, config)
                            }
                        }
                        .also { newDialog ->
                            newDialog.show(fragmentManager, TAG)
                            isShowing = true
                        }
                }
            }

            // Reached only when the flag was already set; callers get null and no fragment is
            // created.
            return null
        }
    }
}
