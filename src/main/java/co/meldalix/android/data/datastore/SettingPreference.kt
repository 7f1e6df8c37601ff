/*
 * Persists one stage configuration as JSON under a single key of the setting preferences
 * DataStore, converting between BetaStageConfig and StageConfigJson on each side of the read and
 * write paths.
 */
package co.meldalix.android.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.meldalix.android.data.datastore.model.StageConfigJson
import co.meldalix.android.ui.model.conf.BetaStageConfig
import co.meldalix.android.ui.model.conf.StageConfig
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.flow.first

private val Context.settingDataStore by preferencesDataStore(name = "setting")

/**
 * The beta API stage chosen in dev tools, kept as StageConfigJson; Default until one is set.
 */
class SettingPreference(context: Context) {
    private val dataStore = context.settingDataStore

    // Read chain: stored string, then VlumMoshi to StageConfigJson, then StageConfig.fromJson; a
    // null at any step yields StageConfig.Default, which is then wrapped.
    suspend fun getBetaStageConfigAsync(): BetaStageConfig = BetaStageConfig(
        VlumMoshi.fromJson(dataStore.data.first()[KEY_BETA_API_STAGE], StageConfigJson::class.java)
            ?.let(StageConfig::fromJson) ?: StageConfig.Default
    )

    suspend fun setBetaStageConfigAsync(config: BetaStageConfig) {
        // Writes only apiStageConfig, in the StageConfigJson shape that the read path parses back.
        dataStore.edit { it[KEY_BETA_API_STAGE] = VlumMoshi.toJson(config.apiStageConfig.toJson()) }
    }

    companion object {
        private val KEY_BETA_API_STAGE = stringPreferencesKey("betaApiStage")
    }
}
