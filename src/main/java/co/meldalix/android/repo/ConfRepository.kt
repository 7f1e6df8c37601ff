/*
 * Suspending read and write of the beta-stage configuration.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.conf.BetaStageConfig

interface ConfRepository {
    suspend fun getBetaStageConfig(): BetaStageConfig
    suspend fun setBetaStageConfig(config: BetaStageConfig)
}
