/*
 * Collects the view model's AR model list UI state events and hands each one to a collector bound
 * to the activity.
 */
package co.meldalix.android.ui.camera

class ArModelListUiStateObserver(private val activity: CameraActivity) {
    suspend fun observe() {
        activity.vm.arModelListUiStateEvent.collect(
            ArModelListUiStateEventCollector(activity)
        )
    }
}
