/*
 * Collects the view model's selected item flow through SelectedArModelItemCollector until
 * cancelled.
 */
package co.meldalix.android.ui.camera

class SelectedArModelItemObserver(private val activity: CameraActivity) {
    suspend fun observe() {
        activity.vm.selectedArModelItem.collect(
            SelectedArModelItemCollector(activity)
        )
    }
}
