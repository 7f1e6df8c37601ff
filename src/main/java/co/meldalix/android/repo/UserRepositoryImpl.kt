/*
 * Bridges the remote user API and the locally held user state. getMe fetches the current user on
 * the IO dispatcher, stores it through setMeLocal and returns it with the auth accounts. getMeFlow
 * hands out the cached state flow and starts that fetch in the background only while the cache is
 * empty. The two profile-update methods build a request from an optional nickname and image
 * action, call the API, and map the response into result types. Those result types split nickname
 * validation errors from other API errors and other failures.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UpdateDefaultProfileRequest
import co.meldalix.android.data.api.model.UpdateVerifiedProfileRequest
import co.meldalix.android.data.api.model.UploadedFileUpdateActionPayload
import co.meldalix.android.data.api.model.apiError.UserApiErrorPayload
import co.meldalix.android.data.state.UserState
import co.meldalix.android.ui.model.GetMeResult
import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.UpdateDefaultProfileResult
import co.meldalix.android.ui.model.UpdateVerifiedProfileResult
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class UserRepositoryImpl(
    private val userApi: VlumUserApi,
    private val userState: UserState,
) : UserRepository {
    companion object {
        private const val TAG = "UserRepositoryImpl"
    }

    /**
     * Switches to Dispatchers.IO so both the network call and the state write run off the caller's
     * dispatcher. The result is logged before it is returned.
     */
    override suspend fun getMe(): GetMeResult = withContext(Dispatchers.IO) {
        val networkResult = userApi.fetchMe()
        val result = when (networkResult) {
            is NetworkResponse.Success -> {
                val me = networkResult.body.user.toMe()
                val authAccounts = networkResult.body.toAuthAccounts()
                // The cached user changes only on success. Failures leave it as it was, so
                // collectors of getMeFlow keep seeing the previous value.
                setMeLocal(me)
                GetMeResult.Succeeded(me, authAccounts)
            }

            is NetworkResponse.ApiError -> {
                // API errors carry the server's description. Any other non-success response falls
                // to else and yields Failed with no message.
                GetMeResult.Failed(networkResult.body.desc)
            }

            else -> {
                GetMeResult.Failed()
            }
        }
        DlLog.d(TAG, "getMe, result: $result")
        result
    }

    /**
     * Returns the flow at once, so a collector may see null first and then the user once the
     * background getMe succeeds. If that fetch fails, the flow stays null. Each call made while
     * the cache is null launches another fetch.
     */
    override fun getMeFlow(defaultScope: CoroutineScope): Flow<Me?> {
        val flow = userState.meFlow
        // Fetch the user in the background when nothing is cached yet
        if (flow.value == null) {
            // The fetch lives in defaultScope, so cancelling that scope cancels it.
            defaultScope.dlLaunch(Dispatchers.IO) {
                getMe()
            }
        }
        return flow
    }

    override fun setMeLocal(me: Me) {
        userState.setMe(me)
    }

    override fun updateMeLocal(nickname: String?, profileImage: Image?) {
        userState.updateMe(nickname, profileImage)
    }

    override fun clearMeLocal() {
        userState.clearMe()
    }

    override suspend fun updateDefaultProfile(
        nickname: String?,
        profileImage: UploadedFileUpdateAction?,
    ): UpdateDefaultProfileResult {
        // A null profileImage becomes a null payload field, and the nickname is passed through
        // unchanged, null included.
        val profileImagePayload =
            profileImage?.let { UploadedFileUpdateActionPayload.from(it) }
        val payload =
            UpdateDefaultProfileRequest(
                nickname = nickname,
                profileImage = profileImagePayload,
            )
        val networkResult = userApi.updateDefaultProfile(payload)

        val result = when (networkResult) {
            is NetworkResponse.Success -> {
                val updated = networkResult.body.user.toProfile()
                UpdateDefaultProfileResult.Succeeded(updated)
            }

            is NetworkResponse.ApiError -> {

                // This when is an expression with no else branch, so it must stay exhaustive. A
                // new UserApiErrorPayload type needs a branch here and in updateVerifiedProfile.
                when (networkResult.body.parsedPayload) {
                    is UserApiErrorPayload.NicknameValidationError -> {
                        UpdateDefaultProfileResult.NicknameValidationFailed(networkResult.body.desc)
                    }

                    null -> {
                        UpdateDefaultProfileResult.Failed(networkResult.body.desc)
                    }
                }
            }

            else -> {
                UpdateDefaultProfileResult.Failed()
            }
        }

        DlLog.i(TAG, "updateDefaultProfile, result: $result")
        return result
    }

    override suspend fun updateVerifiedProfile(
        nickname: String?,
        profileImage: UploadedFileUpdateAction?,
    ): UpdateVerifiedProfileResult {
        val profileImagePayload =
            profileImage?.let { UploadedFileUpdateActionPayload.from(it) }
        val payload =
            UpdateVerifiedProfileRequest(
                nickname = nickname,
                profileImage = profileImagePayload,
            )
        // Follows the same mapping as updateDefaultProfile, but uses the verified endpoint and
        // result types.
        val networkResult = userApi.updateVerifiedProfile(payload)

        val result = when (networkResult) {
            is NetworkResponse.Success -> {
                val updated = networkResult.body.user.toProfile()
                UpdateVerifiedProfileResult.Succeeded(updated)
            }

            is NetworkResponse.ApiError -> {

                when (networkResult.body.parsedPayload) {
                    is UserApiErrorPayload.NicknameValidationError -> {
                        UpdateVerifiedProfileResult.NicknameValidationFailed(networkResult.body.desc)
                    }

                    null -> {
                        UpdateVerifiedProfileResult.Failed(networkResult.body.desc)
                    }
                }
            }

            else -> {
                UpdateVerifiedProfileResult.Failed()
            }
        }

        // Unlike the other network methods here, this result is returned without logging.
        return result
    }
}
