/*
 * Enumerates article block content types keyed by string ids; of looks one up by exact,
 * case-sensitive match and returns null when none matches.
 */
package co.meldalix.android.ui.model.article

enum class ArticleBlockContentType(
    val id: String
) {
    TEXT("text"),
    IMAGE("image"),
    VIDEO("video"),
    Link("link");

    companion object {

        fun of(id: String): ArticleBlockContentType? {
            return values().find { it.id == id}
        }
    }
}
