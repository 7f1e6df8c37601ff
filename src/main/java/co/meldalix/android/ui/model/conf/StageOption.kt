/*
 * Stage choices, each with the string id that StageConfig writes as the JSON type.
 */
package co.meldalix.android.ui.model.conf

enum class StageOption(
    val id: String
) {
    DEFAULT(id = "default"),
    PREVIEW(id = "preview"),
}
