/*
 * Sealed payload kinds, here one data-less singleton shared by all callers.
 */
package co.meldalix.android.data.api.model.apiError

sealed class UserApiErrorPayload {
    object NicknameValidationError : UserApiErrorPayload()
}
