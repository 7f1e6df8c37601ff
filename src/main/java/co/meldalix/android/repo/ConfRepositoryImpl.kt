/*
 * Stores the beta-stage configuration in SettingPreference. Each call passes straight through to
 * the preference, and the repository keeps no cache or state of its own.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.datastore.SettingPreference
import co.meldalix.android.ui.model.conf.BetaStageConfig

class ConfRepositoryImpl(
    private val confPreference: SettingPreference,
) : ConfRepository {
    companion object {
        private const val TAG = "ConfRepo"
    }

    override suspend fun getBetaStageConfig(): BetaStageConfig = confPreference.getBetaStageConfigAsync()

    override suspend fun setBetaStageConfig(config: BetaStageConfig) {
        confPreference.setBetaStageConfigAsync(
            config,
        )
    }
}
