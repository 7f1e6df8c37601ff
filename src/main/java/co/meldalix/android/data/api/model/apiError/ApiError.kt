/*
 * Moshi-readable error body with no payload; desc defaults to null when the JSON omits it.
 */
package co.meldalix.android.data.api.model.apiError

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiError(
    override val name: String,
    override val desc: String? = null,
) : ApiErrorBase(name, desc)
