/*
 * Carries loaded club home data on success, or an optional failure text.
 */
package co.meldalix.android.ui.model.club

sealed class GetClubHomeResult {
    data class Succeeded(val data: ClubHomeData) : GetClubHomeResult()
    data class Failed(val description: String? = null) : GetClubHomeResult()
}
