/*
 * Carries the isHiddenPostVisible permission flag for a club member.
 */
package co.meldalix.android.ui.model.club

data class ClubMemberPermissions(
    val isHiddenPostVisible: Boolean
)
