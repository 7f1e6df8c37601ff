/*
 * Models the API stage as the default or a named preview, and converts it to and from the stored
 * StageConfigJson, using the StageOption id as the type tag.
 */
package co.meldalix.android.ui.model.conf

import co.meldalix.android.data.datastore.model.StageConfigJson

sealed class StageConfig {
    object Default : StageConfig()
    data class Preview(val previewName: String) : StageConfig()

    fun toJson(): StageConfigJson = when (this) {
        is Default -> StageConfigJson(
            type = StageOption.DEFAULT.id,
            previewName = null
        )
        is Preview -> StageConfigJson(
            type = StageOption.PREVIEW.id,
            previewName = previewName
        )
    }

    companion object {
        fun fromJson(json: StageConfigJson): StageConfig {
            // Matches the stored type string against enum ids; an unknown type leaves option null
            // and falls to the else branch.
            val option = StageOption.values().find {
                it.id == json.type
            }
            return when (option) {
                StageOption.DEFAULT -> Default
                // A PREVIEW record with no previewName throws IllegalStateException, so any value
                // from toJson reads back through fromJson unchanged.
                StageOption.PREVIEW -> json.previewName?.let {
                    Preview(
                        previewName = it
                    )
                } ?: error("invalid StageConfigJson")
                else -> error("invalid StageConfigJson")
            }
        }
    }
}
