/*
 * Wraps a user-related API error read by Moshi and, on first request, maps its error name to a
 * typed payload. Every nickname validation error name maps to one shared payload object, and any
 * other name yields null.
 */
package co.meldalix.android.data.api.model.apiError

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserApiError(
    override val name: String,
    override val desc: String? = null,
) : ApiErrorBase(name = name, desc = desc) {

    companion object {
        private const val TAG = "UserApiError"
    }

    /**
     * Computed once on first access; an Exception thrown while resolving is logged, reported and
     * turned into null.
     */
    val parsedPayload: UserApiErrorPayload? by lazy {
        try {
            when (apiErrorName) {
                ApiErrorName.NICKNAME_REQUIRED,
                ApiErrorName.INVALID_NICKNAME_TOO_LONG,
                ApiErrorName.INVALID_NICKNAME_TOO_SHORT,
                ApiErrorName.INVALID_CHARACTERS,
                ApiErrorName.INVALID_NICKNAME_DUPLICATED -> {
                    // All nickname validation errors share one global payload object.
                    UserApiErrorPayload.NicknameValidationError
                }
                else -> null
            }
        } catch (e: Exception) {
            DlLog.e(TAG, "parse payload failed", e)
            DlSentry.capture(e)
            null
        }
    }
}
