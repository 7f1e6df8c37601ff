/*
 * Holds the id of one club as a single-field value.
 */
package co.meldalix.android.ui.model.club.join

data class ClubJoinDialogData(
    val clubId: String
)
