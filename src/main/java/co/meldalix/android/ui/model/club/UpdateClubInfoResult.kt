/*
 * Outcome of a club info update: success carries a Club, failure an optional description.
 */
package co.meldalix.android.ui.model.club

sealed class UpdateClubInfoResult {
    data class Succeeded(val clubInfo: Club) : UpdateClubInfoResult()
    data class Failed(val description: String? = null) : UpdateClubInfoResult()
}
