/*
 * Success is a singleton object with no data; failure has an optional description.
 */
package co.meldalix.android.ui.model.club

sealed class LeaveClubResult {
    object Succeeded : LeaveClubResult()
    data class Failed(val description: String? = null) : LeaveClubResult()
}
