package co.meldalix.android.ui.camera.subscriptionDialog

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
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.state.UserState
import co.meldalix.android.repo.UserRepositoryImpl
import co.meldalix.android.ui.component.dialog.DlDeferredBottomSheetDialogFragment
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogData
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogResult
import co.meldalix.android.ui.model.camera.ArCameraSubscriptionDialogUiStateEvent
import co.meldalix.android.utils.common.coroutine.dlLaunch

class ArCameraSubscriptionDialogFragment :
    DlDeferredBottomSheetDialogFragment<ArCameraSubscriptionDialogResult>(ArCameraSubscriptionDialogResult.Cancelled) {

    private val vm by viewModels<ArCameraSubscriptionDialogViewModel> {
        // The data comes from the arguments set in showIfNotShowing. A fragment made without
        // DATA_KEY throws on first vm access.
        ArCameraSubscriptionDialogViewModel.Factory(
            requireActivity().application,
            requireArguments().getParcelable(DATA_KEY)!!,
            UserRepositoryImpl(VlumUserApi.getOrInit(), UserState.getOrInit()),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ArCameraSubscriptionDialogScreen(vm) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiStateEvent.collect { event ->
                    if (event is ArCameraSubscriptionDialogUiStateEvent.Dismiss) {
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
        private const val TAG = "ArCameraSubscriptionDialog"
        private const val DATA_KEY = "data"

        fun showIfNotShowing(
            fragmentManager: FragmentManager,
            data: ArCameraSubscriptionDialogData,
        ): ArCameraSubscriptionDialogFragment? {
            // Returns null when a fragment under TAG is already added, so only one sheet shows.
            if (fragmentManager.findFragmentByTag(TAG) != null) return null
            return ArCameraSubscriptionDialogFragment().apply {
                // The data travels in arguments so the factory can read it again after recreation.
                arguments = Bundle().apply { putParcelable(DATA_KEY, data) }
                show(fragmentManager, TAG)
            }
        }
    }
}
