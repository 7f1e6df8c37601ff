/*
 * Lists the media add choices for an option bottom sheet, and each choice supplies its own title
 * string resource.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.R
import co.meldalix.android.ui.component.optionSheet.model.DlOptionBottomSheetItem

sealed class MediaAddOptions : DlOptionBottomSheetItem {
    /**
     * The private constructor routes construction through create(), which keeps the default
     * titleStrRes.
     */
    data class Gallery private constructor(
        override val titleStrRes: Int = R.string.editor_media_add_option_gallery,
    ) : MediaAddOptions() {
        companion object {
            fun create(): Gallery = Gallery()
        }
    }

    data class Camera private constructor(
        override val titleStrRes: Int = R.string.editor_media_add_option_camera,
    ) : MediaAddOptions() {
        companion object {
            fun create(): Camera = Camera()
        }
    }
}
