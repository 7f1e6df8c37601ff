/*
 * Top-level stage: Real, or Beta carrying its API StageConfig, each with a fixed id.
 */
package co.meldalix.android.ui.model.conf

sealed class VlumStage {
    abstract val id: String

    object Real : VlumStage() {
        override val id: String = STAGE_REAL_ID
    }

    data class Beta(
        val apiStageConfig: StageConfig
    ) : VlumStage() {
        /**
         * Every Beta has the id "beta" whatever its apiStageConfig, so id alone cannot tell
         * configurations apart.
         */
        override val id: String = STAGE_BETA_ID
    }

    companion object {
        const val STAGE_BETA_ID = "beta"
        const val STAGE_REAL_ID = "real"
    }
}
