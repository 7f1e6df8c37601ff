/*
 * Suspends until the state flow emits an auth-ready state and returns that state, or throws
 * IllegalStateException if none arrives within the timeout in milliseconds.
 */
package co.meldalix.android.ui.model

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun Flow<AppState>.onAuthReady(timeout: Long): AppState {
    return withTimeoutOrNull(timeout) {
        this@onAuthReady
            .filter { it.isAuthReady }
            .first()
    } ?: throw IllegalStateException("onAuthReady timeout")
}
