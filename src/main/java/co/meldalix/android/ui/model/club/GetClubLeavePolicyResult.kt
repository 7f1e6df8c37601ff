/*
 * Carries a club's leave policy on success, or an optional failure description.
 */
package co.meldalix.android.ui.model.club

sealed class GetClubLeavePolicyResult {
    data class Succeeded(val policy: ClubLeavePolicy) : GetClubLeavePolicyResult()
    data class Failed(val description: String? = null) : GetClubLeavePolicyResult()
}
