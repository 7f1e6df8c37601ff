/*
 * Holds the server's version-check result and turns it into a VersionRequirement for the UI by
 * matching updateType against the ids of VersionRequirementUpdateType.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.VersionRequirement
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVersionRequirementResponse(
    val hasNewUpdate: Boolean,
    val updateType: String
) {

    /**
     * An updateType with no matching id throws IllegalStateException. Only SAFE keeps
     * hasNewUpdate; SOFT and HARD drop it.
     */
    fun toVersionRequirement(): VersionRequirement {
        return when (VersionRequirementUpdateType.values().find { it.id == updateType }
            ?: throw IllegalStateException("invalid updateType, updateType: $updateType")) {
            VersionRequirementUpdateType.SAFE -> VersionRequirement.Pass(
                hasNewUpdate = hasNewUpdate
            )
            VersionRequirementUpdateType.SOFT -> VersionRequirement.UpdateRecommended
            VersionRequirementUpdateType.HARD -> VersionRequirement.UpdateRequired
        }
    }
}
