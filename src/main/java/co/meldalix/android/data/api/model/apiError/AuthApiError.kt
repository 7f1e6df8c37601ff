/*
 * Moshi-read error body that keeps its payload as raw JSON and, on first access of parsedPayload,
 * parses it into the AuthApiErrorPayload subtype that matches the error name. The name is resolved
 * through apiErrorName, so an unknown name behaves like any untyped one.
 */
package co.meldalix.android.data.api.model.apiError

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.serialize.VlumMoshi
import co.meldalix.android.utils.serialize.model.RawJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthApiError(
    override val name: String,
    override val desc: String? = null,
    val payload: RawJson? = null,
) : ApiErrorBase(name, desc) {

    /**
     * The payload's shape depends on the error name; a failed parse is logged and reported and
     * gives null.
     */
    val parsedPayload: AuthApiErrorPayload? by lazy {
        try {
            // Only three names carry a typed payload; every other name, including an unknown one
            // where apiErrorName is null, gives null without reading payload.
            when (apiErrorName) {
                ApiErrorName.VALIDATION_FAILED ->
                    VlumMoshi.fromJson(payload?.data, AuthApiErrorPayload.ValidationError::class.java)
                ApiErrorName.NEED_ACCOUNT_LINK ->
                    VlumMoshi.fromJson(payload?.data, AuthApiErrorPayload.NeedAccountLinkError::class.java)
                ApiErrorName.WRONG_PROVIDER ->
                    VlumMoshi.fromJson(payload?.data, AuthApiErrorPayload.WrongProviderError::class.java)
                else -> null
            }
        } catch (e: Exception) {
            // The exception is caught inside the lazy initializer, so the null result is cached
            // and later reads neither retry the parse nor report again.
            DlLog.e(TAG, "parse payload failed", e)
            DlSentry.capture(e)
            null
        }
    }

    companion object {
        private const val TAG = "AuthApiError"
    }
}
