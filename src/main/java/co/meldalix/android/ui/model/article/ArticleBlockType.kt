/*
 * Ties each block type constant to its string id; of looks a constant up by that id.
 */
package co.meldalix.android.ui.model.article

enum class ArticleBlockType(val id: String) {
    PARAGRAPH("paragraph"),
    UPLOADED_IMAGE("uploaded-image"),
    MEDIA_FILE("media-file"),
    OEMBED_VIDEO("oembed-video"),
    OEMBED_RICH("oembed-rich"),
    GENERAL_LINK("general-link");

    companion object {
        /**
         * Compares ids exactly, in declaration order, so an unknown or differently cased id such
         * as "Paragraph" gives null.
         */
        fun of(id: String): ArticleBlockType? = values().firstOrNull { it.id == id }
    }
}
