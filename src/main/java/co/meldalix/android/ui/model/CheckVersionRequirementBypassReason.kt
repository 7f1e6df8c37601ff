/*
 * Enumerates the error kinds given as reasons for bypassing a version requirement check.
 */
package co.meldalix.android.ui.model

enum class CheckVersionRequirementBypassReason {
    API_ERROR,
    UNKNOWN_ERROR,
}
