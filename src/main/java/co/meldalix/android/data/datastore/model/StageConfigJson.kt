/*
 * Holds a stage config: a required type and an optional preview name.
 */
package co.meldalix.android.data.datastore.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StageConfigJson(
    val type: String,
    val previewName: String? = null,
)
