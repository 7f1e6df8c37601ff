/*
 * Forwards show and hide events for the AR model list to the camera activity, skipping nulls and
 * marking each event handled in the view model before acting on it.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.ui.model.camera.ArModelListUiStateEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ArModelListUiStateEventCollector(private val activity: CameraActivity) :
    FlowCollector<ArModelListUiStateEvent?> {
    override suspend fun emit(event: ArModelListUiStateEvent?) {
        if (event == null) return

        activity.vm.setArModelListUiStateEventHandled()

        when (event) {
            is ArModelListUiStateEvent.Show -> activity.internalShowArModelList()
            is ArModelListUiStateEvent.Hide -> activity.internalHideArModelList()
        }
    }
}
