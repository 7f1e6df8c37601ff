/*
 * Stores one boolean under a single key of the policy preferences DataStore; reads take a one-time
 * snapshot and writes overwrite it.
 */
package co.meldalix.android.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.policyDataStore by preferencesDataStore(name = "policy")

/**
 * Whether the terms were agreed on this device; null until set.
 */
class PolicyPreference(context: Context) {
    private val dataStore = context.policyDataStore

    // Yields null rather than false when the key was never written, so callers can tell an unset
    // value from an explicit false.
    suspend fun getTermsAgreedAsync(): Boolean? = dataStore.data.first()[KEY_TERMS_AGREED]

    suspend fun setTermsAgreedAsync(isTermsAgreed: Boolean) {
        dataStore.edit { it[KEY_TERMS_AGREED] = isTermsAgreed }
    }

    companion object {
        private val KEY_TERMS_AGREED = booleanPreferencesKey("termsAgreed")
    }
}
