/*
 * Declares one suspending check of the app's version requirement.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.CheckVersionRequirementResult

interface AppInfoRepository {
    suspend fun checkVersionRequirement(): CheckVersionRequirementResult
}
