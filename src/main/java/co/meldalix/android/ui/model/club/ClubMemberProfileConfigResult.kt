/*
 * Sealed result type; Quit is a singleton case that carries no data.
 */
package co.meldalix.android.ui.model.club

sealed class ClubMemberProfileConfigResult {
    object Quit : ClubMemberProfileConfigResult()
}
