package co.meldalix.android.ui.club.home.subscriptionStatusDialog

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
import co.meldalix.android.data.api.VlumSubscriptionApi
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.data.state.UserState
import co.meldalix.android.repo.SubscriptionRepositoryImpl
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.component.DlDefaultTextSnackBar
import co.meldalix.android.ui.component.DlErrorSnackBar
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogData
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogResult
import co.meldalix.android.ui.model.club.home.ClubHomeSubscriptionStatusDialogUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ClubHomeSubscriptionStatusDialogFragment :
    DlDeferredBottomSheetDialogFragment<ClubHomeSubscriptionStatusDialogResult>(ClubHomeSubscriptionStatusDialogResult.Cancelled) {

    private lateinit var data: ClubHomeSubscriptionStatusDialogData

    private val vm: ClubHomeSubscriptionStatusDialogViewModel by viewModels {
        ClubHomeSubscriptionStatusDialogViewModel.Factory(
            requireActivity().application,
            data,
            UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()),
            SubscriptionRepositoryImpl(VlumSubscriptionApi.getOrInit(), ClubJoinState.getOrInit()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
            setContent { ClubHomeSubscriptionStatusDialogScreen(vm) }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {}.also { dialog ->
            dialog.setOnShowListener {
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
                dlLaunch {
                    vm.uiStateEvent.collect { event ->
                        event ?: return@collect
                        vm.setUiStateEventHandled()
                        when (event) {
                            is ClubHomeSubscriptionStatusDialogUiStateEvent.Dismiss -> dismiss(event.result)
                        }
                    }
                }
                dlLaunch {
                    vm.uiStateMessageEvent.collect { event ->
                        event ?: return@collect
                        vm.setMessageEventHandled()
                        when (event) {
                            is DefaultUiStateMessageEvent.Info -> DlDefaultTextSnackBar.make(view, event.message).show()
                            is DefaultUiStateMessageEvent.Error -> DlErrorSnackBar.make(view, event.message).show()
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        private const val TAG = "ClubHomeSubscriptionStatusDialog"
        private const val DATA_KEY = "$TAG.data"

        /** Process-wide, cleared in onDismiss. */
        private var isShowing = false

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: ClubHomeSubscriptionStatusDialogData,
        ): ClubHomeSubscriptionStatusDialogFragment? {
            synchronized(this) {
                if (isShowing) return null
                return ClubHomeSubscriptionStatusDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
                }.also {
                    it.show(fragmentManager, TAG)
                    isShowing = true
                }
            }
        }
    }
}
