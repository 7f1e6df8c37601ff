/*
 * Models the three outcomes of a version requirement check: success with the requirement, a bypass
 * with its reason, or failure.
 */
package co.meldalix.android.ui.model

sealed class CheckVersionRequirementResult {

    data class Succeeded(val versionRequirement: VersionRequirement) : CheckVersionRequirementResult()

    data class Bypass(val reason: CheckVersionRequirementBypassReason) : CheckVersionRequirementResult()
    
    object Failed : CheckVersionRequirementResult()
}
