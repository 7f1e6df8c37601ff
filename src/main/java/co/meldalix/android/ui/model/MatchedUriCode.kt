/*
 * Enumerates six URI match codes covering club, AR camera and settings.
 */
package co.meldalix.android.ui.model

enum class MatchedUriCode {
    URI_CODE_CLUB_POST,
    URI_CODE_CLUB_INFO_CONFIG,
    URI_CODE_CLUB_HOME,
    URI_CODE_AR_CAMERA,
    URI_CODE_SETTING,
    URI_CODE_SETTING_SUBSCRIPTION_MANAGEMENT,
}
