/*
 * Reacts to each selected AR model item by asking the activity to create and place a model node,
 * but only when the item is non-null and its file is Ready.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.ui.model.camera.ArModelItem
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import kotlinx.coroutines.flow.FlowCollector

class SelectedArModelItemCollector(private val activity: CameraActivity) : FlowCollector<ArModelItem?> {
    override suspend fun emit(value: ArModelItem?) {
        val item = value ?: return
        val fileState = item.fileState
        // Items in any other file state are dropped, not queued, so only a later Ready emission
        // places the node.
        if (fileState !is ArModelItemFileState.Ready) return
        activity.createAndPlaceModelNode(item)
    }
}
