package co.meldalix.android.data.api.model.camera

import co.meldalix.android.ui.model.camera.ArModel
import co.meldalix.android.ui.model.camera.ArModelItemFileState
import co.meldalix.android.ui.model.camera.ArModelItems
import com.squareup.moshi.JsonClass

/**
 * AR 모델 아이템 목록 응답.
 */
@JsonClass(generateAdapter = true)
data class FetchArModelsResponse(
    val groups: List<ArModelGroupResponse>,
) {
    /** UI 모델로 변환 */
    fun toArModelItems(fileStateReader: (ArModel) -> ArModelItemFileState): ArModelItems =
        ArModelItems(
            groups = groups.map { it.toArModelGroupListItem(fileStateReader) },
        )
}
