/*
 * Persists one Token as a JSON string under a single key of the auth preferences DataStore;
 * getTokenAsync reads one snapshot with first() rather than observing, setTokenAsync overwrites
 * that key and clearTokenAsync removes it.
 */
package co.meldalix.android.data.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.meldalix.android.ui.model.Token
import co.meldalix.android.utils.serialize.VlumMoshi
import kotlinx.coroutines.flow.first

/**
 * One delegate per file name, since DataStore allows only one active instance per file in a
 * process.
 */
private val Context.authDataStore by preferencesDataStore(name = "auth")

/**
 * The signed-in token pair, kept as JSON.
 */
class AuthPreference(context: Context) {
    private val dataStore = context.authDataStore

    suspend fun getTokenAsync(): Token? = VlumMoshi.fromJson(dataStore.data.first()[KEY_TOKEN], Token::class.java)

    suspend fun setTokenAsync(token: Token) {
        dataStore.edit { it[KEY_TOKEN] = VlumMoshi.toJson(token) }
    }

    suspend fun clearTokenAsync() {
        dataStore.edit { it.remove(KEY_TOKEN) }
    }

    companion object {
        private val KEY_TOKEN = stringPreferencesKey("token")
    }
}
