/*
 * Keeps one FCM token string under a single key of the messaging preferences DataStore, read as a
 * one-time snapshot and wrapped in FcmToken; writes store only the token's string and clears
 * remove the key.
 */
package co.meldalix.android.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.meldalix.android.ui.model.notification.FcmToken
import kotlinx.coroutines.flow.first

private val Context.messagingDataStore by preferencesDataStore(name = "messaging")

/**
 * The FCM token last uploaded to the server.
 */
class MessagingPreference(context: Context) {
    private val dataStore = context.messagingDataStore

    // A missing key short-circuits to null, so no FcmToken is built around an absent value.
    suspend fun getFcmTokenAsync(): FcmToken? = dataStore.data.first()[KEY_FCM_TOKEN]?.let(::FcmToken)

    suspend fun setFcmTokenAsync(fcmToken: FcmToken) {
        dataStore.edit { it[KEY_FCM_TOKEN] = fcmToken.token }
    }

    suspend fun clearFcmTokenAsync() {
        dataStore.edit { it.remove(KEY_FCM_TOKEN) }
    }

    companion object {
        private val KEY_FCM_TOKEN = stringPreferencesKey("fcmToken")
    }
}
