/*
 * Wire form of an uploaded-file action: from turns an Update into action "update" with its file
 * id, and a Delete into action "delete" whose id stays null; the property fileId is read and
 * written under the JSON key "id".
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.UploadedFileUpdateAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedFileUpdateActionPayload(
    val action: String,
    @param:Json(name = "id")
    val fileId: String? = null
) {
    companion object {
        fun from(action: UploadedFileUpdateAction): UploadedFileUpdateActionPayload {
            return when (action) {
                is UploadedFileUpdateAction.Update -> UploadedFileUpdateActionPayload(
                    action = "update",
                    fileId = action.fileId
                )

                is UploadedFileUpdateAction.Delete -> UploadedFileUpdateActionPayload(
                    action = "delete"
                )
            }
        }
    }
}
