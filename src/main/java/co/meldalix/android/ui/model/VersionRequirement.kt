/*
 * Version-check outcomes as a closed set; only Pass carries an update flag.
 */
package co.meldalix.android.ui.model

sealed class VersionRequirement {
    data class Pass(val hasNewUpdate: Boolean) : VersionRequirement()
    object UpdateRecommended : VersionRequirement()
    object UpdateRequired : VersionRequirement()
}
