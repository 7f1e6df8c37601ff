/*
 * Builds the beta API stage from a chosen StageOption and a preview name, producing
 * StageConfig.Default or a named StageConfig.Preview.
 */
package co.meldalix.android.ui.model.conf

data class BetaStageConfig(
    val apiStageConfig: StageConfig
) {
    companion object {
        fun from(
            betaApiStageOption: StageOption,
            betaApiStagePreviewName: String
        ): BetaStageConfig {
            return when (betaApiStageOption) {
                StageOption.DEFAULT -> BetaStageConfig(
                    apiStageConfig = StageConfig.Default
                )
                StageOption.PREVIEW -> {
                    // The name is trimmed before the blank check, so input like "  " throws
                    // IllegalStateException instead of creating an empty preview; for DEFAULT the
                    // name is ignored.
                    val previewName = betaApiStagePreviewName.trim()
                    if (previewName.isBlank())
                        error("invalid previewName")
                    BetaStageConfig(
                        apiStageConfig = StageConfig.Preview(
                            previewName = previewName
                        )
                    )
                }
            }
        }
    }
}
