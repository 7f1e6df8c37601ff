/*
 * Resolves the version requirement, using the value cached in AppInfoState and calling the API
 * only while that value is null. A successful fetch is converted, stored in the state and returned
 * as Succeeded. API and unknown errors give Bypass with a reason, while a network error gives
 * Failed.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumAppInfoApi
import co.meldalix.android.data.state.AppInfoState
import co.meldalix.android.ui.model.CheckVersionRequirementBypassReason
import co.meldalix.android.ui.model.CheckVersionRequirementResult
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.utils.common.log.DlLog

class AppInfoRepositoryImpl(
    private val appInfoApi: VlumAppInfoApi,
    private val appInfoState: AppInfoState,
): AppInfoRepository {
    override suspend fun checkVersionRequirement(): CheckVersionRequirementResult {
        // The outer parentheses make also log both paths, cached hits included. For example, after
        // one success, later calls return the cached value without a request.
        return (appInfoState.versionRequirement.value
            ?.let { CheckVersionRequirementResult.Succeeded(versionRequirement = it) }
            ?: appInfoApi.checkVersionRequirement()
                .let { response ->
                    when (response) {
                        is NetworkResponse.Success -> {
                            val versionRequirement = response.body.toVersionRequirement()
                            // Only success writes the cache, so after an error the next call tries
                            // the API again.
                            appInfoState.setVersionRequirement(value = versionRequirement)
                            CheckVersionRequirementResult.Succeeded(versionRequirement = versionRequirement)
                        }
                        is NetworkResponse.ApiError ->
                            CheckVersionRequirementResult.Bypass(
                                reason = CheckVersionRequirementBypassReason.API_ERROR
                            )
                        is NetworkResponse.NetworkError ->
                            CheckVersionRequirementResult.Failed
                        is NetworkResponse.UnknownError ->
                            CheckVersionRequirementResult.Bypass(
                                reason = CheckVersionRequirementBypassReason.UNKNOWN_ERROR
                            )
                    }
                })
                .also { result ->
                    DlLog.i(TAG, "checkVersionRequirement, result: $result")
                }
    }

    companion object {
        private const val TAG = "AppInfoRepositoryImpl"
    }
}
