/*
 * Carries a club's leave policy as a single text string.
 */
package co.meldalix.android.ui.model.club

data class ClubLeavePolicy(
    val content: String,
)
