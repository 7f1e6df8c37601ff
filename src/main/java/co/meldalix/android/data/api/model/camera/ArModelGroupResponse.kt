/*
 * Maps a model group from the API into the UI group and a list item, dropping any model whose
 * conversion returns null.
 */
package co.meldalix.android.data.api.model.camera

import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelGroup
import co.meldalix.android.ui.model.camera.ArModelGroupItem
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArModelGroupResponse(
    val id: String,
    val title: String,
    val iconUrl: String,
    val models: List<ArModelResponse>
) {

    private fun toArModelGroup(): ArModelGroup {
        return ArModelGroup(
            id = id,
            title = title,
            iconUrl = iconUrl,
            models = models.mapNotNull { it.toArModel() }
        )
    }

    /**
     * fileStateReader is passed to each model's toArModelListItem; the group's models and the
     * item's models come from separate passes over models, and each pass drops its own null
     * results.
     */
    fun toArModelGroupListItem(fileStateReader: (ArModel) -> ArModelItemFileState): ArModelGroupItem {
        return ArModelGroupItem(
            group = toArModelGroup(),
            models = models.mapNotNull { it.toArModelListItem(fileStateReader) }
        )
    }

}
