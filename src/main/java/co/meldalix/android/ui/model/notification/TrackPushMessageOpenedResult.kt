/*
 * Outcome of tracking an opened push message: success, or failure with an optional description.
 */
package co.meldalix.android.ui.model.notification

sealed class TrackPushMessageOpenedResult {
    object Succeeded : TrackPushMessageOpenedResult()
    data class Failed(val description: String? = null) : TrackPushMessageOpenedResult()
}
