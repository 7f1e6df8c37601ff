/*
 * Update strictness levels, each carrying a lowercase string id.
 */
package co.meldalix.android.data.api.model

enum class VersionRequirementUpdateType(
        val id: String
) {
    SAFE("safe"),
    SOFT("soft"),
    HARD("hard")
}
