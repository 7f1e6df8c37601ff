/*
 * Outcome of syncing the push token: success, failure with an optional description, or no sync
 * needed.
 */
package co.meldalix.android.ui.model.notification

sealed class SyncFcmTokenResult {
    object Succeeded : SyncFcmTokenResult()
    data class Failed(val description: String? = null) : SyncFcmTokenResult()
    object SyncNotNeeded : SyncFcmTokenResult()
}
