/*
 * A closed set of typed club error payloads, with one case and no data.
 */
package co.meldalix.android.data.api.model.apiError

sealed class ClubApiErrorPayload {

    object NicknameValidationError : ClubApiErrorPayload()
}
