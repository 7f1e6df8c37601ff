/*
 * Holds a club's total member count as a single integer.
 */
package co.meldalix.android.ui.model.club

data class ClubMembersInfo(
    val totalCount: Int
)
