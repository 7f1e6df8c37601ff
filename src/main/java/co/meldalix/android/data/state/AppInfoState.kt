/*
 * Process-wide holder for the latest version requirement, exposed as a read-only StateFlow that
 * stays null until a value is set.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.VersionRequirement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppInfoState private constructor(
) {
    companion object {

        private const val TAG = "AppInfoState"

        @Volatile
        private var instance: AppInfoState? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside the lock stops two racing threads from each building one.
         */
        fun getOrInit(): AppInfoState {
            return instance ?: synchronized(this) {
                instance ?: AppInfoState().also {
                    instance = it
                }
            }
        }
    }

    /**
     * Null means no requirement has been set yet. Setting a value equal to the current one does
     * not re-emit to collectors.
     */
    private val _versionRequirementFlow = MutableStateFlow<VersionRequirement?>(null)

    val versionRequirement: StateFlow<VersionRequirement?> = _versionRequirementFlow.asStateFlow()

    fun setVersionRequirement(value: VersionRequirement) {
        _versionRequirementFlow.value = value
    }
}
