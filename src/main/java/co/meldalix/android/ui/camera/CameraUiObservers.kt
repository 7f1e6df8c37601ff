package co.meldalix.android.ui.camera

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Runs CameraUiStateObserver.observeUiState for the activity in the receiver scope.
 */
internal fun CoroutineScope.uiStateCollector(activity: CameraActivity) =
    with(CameraUiStateObserver(activity)) { observeUiState() }

/**
 * Each observer forwards observe to one CameraActivity collector, so callers can launch them
 * separately.
 */
class ArModelGroupUiObserver(private val activity: CameraActivity, private val owner: LifecycleOwner) {
    suspend fun observe() = activity.observeUiStateEvents(owner.lifecycleScope)
}

class ArModelItemUiObserver(private val activity: CameraActivity) {
    suspend fun observe() = activity.observeModelGroupList()
}

class ArModelUiObserver(private val activity: CameraActivity) {
    suspend fun observe() = activity.observeUiState()
}

class ArModelStatusUiObserver(private val activity: CameraActivity) {
    suspend fun observe() = activity.observeUiStateMessages()
}
