/*
 * Immutable developer-tools screen state; the stage selection, preview layout enablement and apply
 * button enablement are computed once per instance from the constructor fields.
 */
package co.meldalix.android.ui.model.setting.devTools

import co.meldalix.android.ui.model.conf.StageOption

data class DevToolsUiState(
    private val initialBetaApiStageOption: StageOption? = null,
    val editingBetaApiStageOption: StageOption? = null,
    private val betaApiPreviewStageNameInput: String = "",
    private val isLoadDataOnProgress: Boolean = false,
    private val isApplyOnProgress: Boolean = false
) {
    /**
     * A null editing option selects neither stage.
     */
    val isBetaApiDefaultStageSelected =
        editingBetaApiStageOption == StageOption.DEFAULT
    val isBetaApiPreviewStageSelected =
        editingBetaApiStageOption == StageOption.PREVIEW
    val isBetaApiPreviewStageLayoutEnabled =
        editingBetaApiStageOption == StageOption.PREVIEW

    /**
     * Either loading data or applying counts as loading, disabling apply.
     */
    private val isLoading = isLoadDataOnProgress || isApplyOnProgress
    val isApplyButtonEnabled = !isLoading
}
