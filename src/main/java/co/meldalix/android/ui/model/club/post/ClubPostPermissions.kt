/*
 * Records whether deleting and hiding a post are granted.
 */
package co.meldalix.android.ui.model.club.post

data class ClubPostPermissions(
    val isDeleteGranted: Boolean,
    val isHideGranted: Boolean
)
