/*
 * Maps API media type strings to constants; of returns null for any unmatched id.
 */
package co.meldalix.android.data.api.model

enum class MediaType(
    val id: String,
) {
    STILL_IMAGE("still-image"),
    ANIMATED_IMAGE("animated-image"),
    VIDEO("video"),
    ;

    companion object {
        fun of(id: String): MediaType? = values().firstOrNull { it.id == id }
    }
}
