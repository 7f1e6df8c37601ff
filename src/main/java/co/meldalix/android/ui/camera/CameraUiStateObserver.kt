/*
 * Starts the camera screen's UI observers as sibling coroutines in the receiver scope, one
 * dlLaunch block per observer. Each observer's observe() is a suspending flow collect, so
 * launching them separately keeps one long-running collection from delaying the others.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope

class CameraUiStateObserver(private val activity: CameraActivity) {
    /**
     * A member extension, so it can only be called with a CoroutineScope receiver from within this
     * observer.
     */
    fun CoroutineScope.observeUiState() {
        dlLaunch {
            ArModelGroupUiObserver(activity, activity).observe()
        }
        dlLaunch {
            ArModelItemUiObserver(activity).observe()
        }
        dlLaunch {
            ArModelUiObserver(activity).observe()
        }
        dlLaunch {
            ArModelStatusUiObserver(activity).observe()
        }
        dlLaunch {
            ArModelListUiStateObserver(activity).observe()
        }
        dlLaunch {
            SelectedArModelItemObserver(activity).observe()
        }
    }
}
