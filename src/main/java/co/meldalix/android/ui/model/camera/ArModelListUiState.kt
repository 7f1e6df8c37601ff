/*
 * Works out the model picker's view data from the loaded items and the current selection; each
 * derived field stays null until its inputs are set.
 */
package co.meldalix.android.ui.model.camera

import co.meldalix.android.ui.model.analytics.arCamera.ArCameraPhotoSavedAnalyticsData
import co.meldalix.android.ui.model.analytics.arCamera.ArCameraTakePhotoAnalyticsData

data class ArModelListUiState(
    private val modelItems: ArModelItems? = null,
    private val selectedModel: ArModel? = null,
    val isVisible: Boolean = false
) {
    val modelGroupList = modelItems?.groups?.map { it.group }

    /**
     * This is null if the selected model is not in the loaded groups.
     */
    val selectedArModelItem = selectedModel?.let { modelItems?.findArModelItem(it) }

    val takePhotoAnalyticsData = selectedModel?.let { it.id.let(::ArCameraTakePhotoAnalyticsData) }

    val photoSavedAnalyticsData = selectedModel?.let { it.id.let(::ArCameraPhotoSavedAnalyticsData) }
}
