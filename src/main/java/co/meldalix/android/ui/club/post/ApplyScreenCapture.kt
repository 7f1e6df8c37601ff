/*
 * Toggles screen capture on the host VlumActivity, and does nothing when the activity is null or
 * of another type.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.ui.VlumActivity

suspend fun applyScreenCapture(
    fragment: ClubPostDetailFragment,
    enabled: Boolean
) = with(fragment) {
    with(activity as? VlumActivity ?: return@with) {
        if (enabled) enableScreenCapture() else disableScreenCapture()
    }
}
