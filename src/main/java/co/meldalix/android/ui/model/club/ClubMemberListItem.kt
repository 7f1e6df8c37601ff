/*
 * Wraps a single ClubMember as one entry of a member list.
 */
package co.meldalix.android.ui.model.club

data class ClubMemberListItem(
    val member: ClubMember
)
