/*
 * Holds a club API error's name and optional description, and lazily maps the five nickname error
 * names to one typed payload, giving null for any other name.
 */
package co.meldalix.android.data.api.model.apiError

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ClubApiError(
    override val name: String,
    override val desc: String? = null,
) : ApiErrorBase(name, desc) {

    val parsedPayload: ClubApiErrorPayload? by lazy {
        try {
            when (apiErrorName) {
                ApiErrorName.NICKNAME_REQUIRED,
                ApiErrorName.INVALID_NICKNAME_TOO_LONG,
                ApiErrorName.INVALID_NICKNAME_TOO_SHORT,
                ApiErrorName.INVALID_CHARACTERS,
                ApiErrorName.INVALID_NICKNAME_DUPLICATED,
                    -> ClubApiErrorPayload.NicknameValidationError

                else -> null
            }
        } catch (e: Exception) {
            // The value is computed once per instance; an exception while resolving goes to DlLog
            // and DlSentry, and null is kept as the result.
            DlLog.e(TAG, "parse payload failed", e)
            DlSentry.capture(e)
            null
        }
    }

    companion object {
        private const val TAG = "ClubApiError"
    }
}
