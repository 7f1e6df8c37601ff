/*
 * Turns club-related API calls into UI result types and keeps a shared ClubJoinState in step with
 * the server's view of the user's membership. Each suspend method sends one request through
 * clubApi and then branches on NetworkResponse. Success is mapped through the body's to…
 * converters, ApiError carries the server's desc, and any other response becomes a Failed result
 * with no description. getClubJoinStatus and joinClub write into clubState, and leaveClub calls
 * getClubJoinStatus again so that state is refreshed; both exposed flows read back from that same
 * clubState.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumClubApi
import co.meldalix.android.data.api.model.JoinClubRequest
import co.meldalix.android.data.api.model.LeaveClubRequest
import co.meldalix.android.data.api.model.MakeClubPublicRequest
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UpdateClubInfoRequest
import co.meldalix.android.data.api.model.UpdateClubProfileRequest
import co.meldalix.android.data.api.model.UploadedFileUpdateActionPayload
import co.meldalix.android.data.api.model.apiError.ClubApiErrorPayload
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.GetClubJoinStatusResult
import co.meldalix.android.ui.model.club.GetClubLeavePolicyResult
import co.meldalix.android.ui.model.club.GetClubHomeResult
import co.meldalix.android.ui.model.club.GetClubMeResult
import co.meldalix.android.ui.model.club.GetClubMemberInfoResult
import co.meldalix.android.ui.model.club.JoinClubResult
import co.meldalix.android.ui.model.club.LeaveClubResult
import co.meldalix.android.ui.model.club.MakeClubPublicResult
import co.meldalix.android.ui.model.club.UpdateClubInfoResult
import co.meldalix.android.ui.model.club.UpdateClubMemberProfileResult
import co.meldalix.android.ui.model.club.join.ClubJoinStateData
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow

/**
 * clubState is public, so callers holding this repository reach the same join-state store that the
 * methods below write into.
 */
class ClubRepositoryImpl(
    private val clubApi: VlumClubApi,
    val clubState: ClubJoinState,
) : ClubRepository {
    companion object {
        private const val TAG = "ClubRepoImpl"
    }

    /**
     * The getter reads clubState.clubJoinStatusFlow on every access instead of keeping its own
     * reference.
     */
    override val joinStatusFlow: StateFlow<ClubJoinStateData> get() =
        clubState.clubJoinStatusFlow

    /**
     * Null values from the per-club flow are dropped, so collectors only ever receive non-null
     * ClubJoinStatus values for clubId.
     */
    override fun getClubJoinStatusFlow(clubId: String): Flow<ClubJoinStatus> =
        clubState.getClubJoinStatusFlow(clubId).filterNotNull()

    /**
     * Unlike most methods here, this runs in the caller's coroutine context with no switch to
     * Dispatchers.IO, and it writes to clubState on every successful response.
     */
    override suspend fun getClubJoinStatus(clubId: String): GetClubJoinStatusResult =
        clubApi.getClubJoinStatus(clubId = clubId).let { response ->
            when (response) {
                is NetworkResponse.Success -> {
                    // The lambda's it is unused; fields are read from response.body directly.
                    response.body.let {
                        val isJoined = response.body.isJoined
                        // The state is written before choosing the result, for both joined and
                        // not-joined answers, so flow collectors see the server's isJoined and
                        // hasActiveSubscription values even if the caller ignores the returned
                        // result.
                        clubState.setClubJoinStatus(
                            ClubJoinStatus(
                                clubId,
                                isJoined,
                                response.body.hasActiveSubscription,
                            ),
                        )
                        // A Boolean when with true and false branches is exhaustive, so no else
                        // branch is needed.
                        when (isJoined) {
                            true -> GetClubJoinStatusResult.Joined
                            // A not-joined result carries what a join screen needs: the club, a
                            // nickname placeholder and an optional default image, which stays null
                            // when the server sends none.
                            false -> GetClubJoinStatusResult.NotJoined(
                                clubInfo = response.body.clubInfo.toClub(),
                                defaultNickname = response.body.nicknamePlaceholder,
                                defaultProfileImage = response.body.defaultProfileImage?.toImage(),
                            )
                        }
                    }
                }
                is NetworkResponse.ApiError -> GetClubJoinStatusResult.Failed(
                    description = response.body.desc,
                )
                else -> GetClubJoinStatusResult.Failed()
            }
        }.also { DlLog.i(TAG, "getClubJoinStatus, result: $it") }

    /**
     * Null nickname or profileImageFileId values are passed into the request unchanged.
     */
    override suspend fun joinClub(
        clubId: String,
        nickname: String?,
        profileImageFileId: String?,
    ): JoinClubResult = withContext(Dispatchers.IO) {
        val joinClubResponse = clubApi.joinClub(
            JoinClubRequest(
                clubId = clubId,
                nickname = nickname,
                profileImageFileId = profileImageFileId,
            ),
        )
        when (joinClubResponse) {
            is NetworkResponse.Success -> {
                // The member returned by the server is mapped once and reused both for the state
                // write and for the result.
                val clubMember = joinClubResponse.body.me.toClubMember()
                // The club is marked joined, and the subscription flag is derived from the
                // member's last subscription. A null anywhere in that chain gives false; for
                // example, lastSubscription == null evaluates `null is SubscriptionStatus.Active`,
                // which is false.
                clubState.setClubJoinStatus(
                    ClubJoinStatus(
                        clubId,
                        true,
                        clubMember.lastSubscription?.subscription?.status is SubscriptionStatus.Active,
                    ),
                )
                JoinClubResult.Succeeded(
                    me = clubMember,
                )
            }
            is NetworkResponse.ApiError -> when (joinClubResponse.body.parsedPayload) {
                is ClubApiErrorPayload.NicknameValidationError ->
                    JoinClubResult.NicknameValidationFailed(description = joinClubResponse.body.desc)
                // An ApiError with no parsed payload becomes a generic failure that still keeps
                // the server's desc.
                null -> JoinClubResult.Failed(description = joinClubResponse.body.desc)
            }
            else -> JoinClubResult.Failed()
        }
    }

    /**
     * Takes no clubId, so the same leave policy request is sent whatever club the user is in.
     */
    override suspend fun getClubLeavePolicy(): GetClubLeavePolicyResult = withContext(Dispatchers.IO) {
        val getClubLeavePolicyResponse = clubApi.getClubLeavePolicy()
        when (getClubLeavePolicyResponse) {
            is NetworkResponse.Success -> GetClubLeavePolicyResult.Succeeded(
                policy = getClubLeavePolicyResponse.body.toClubLeavePolicy(),
            )
            is NetworkResponse.ApiError -> GetClubLeavePolicyResult.Failed(
                description = getClubLeavePolicyResponse.body.desc,
            )
            else -> GetClubLeavePolicyResult.Failed()
        }
    }

    /**
     * clubState is only touched through the follow-up getClubJoinStatus call on success; API
     * errors and other failures leave it as it was.
     */
    override suspend fun leaveClub(clubId: String): LeaveClubResult = withContext(Dispatchers.IO) {
        when (val leaveClubResponse = clubApi.leaveClub(LeaveClubRequest(clubId = clubId))) {
            is NetworkResponse.Success -> {
                // Refresh clubState with the latest join status.
                getClubJoinStatus(clubId = clubId)
                // Succeeded is returned whatever the refresh call returned, so a failed refresh
                // does not turn a successful leave into a failure.
                LeaveClubResult.Succeeded
            }
            is NetworkResponse.ApiError -> LeaveClubResult.Failed(
                description = leaveClubResponse.body.desc,
            )
            else -> LeaveClubResult.Failed()
        }.also {
            DlLog.i(TAG, "leaveClub, result: $it")
        }
    }

    /**
     * A successful call changes neither clubState nor any cached club data; callers must refetch
     * the club if they need its new visibility.
     */
    override suspend fun makeClubPublic(clubId: String): MakeClubPublicResult = withContext(Dispatchers.IO) {
        when (val makeClubPublicResponse = clubApi.makeClubPublic(MakeClubPublicRequest(clubId = clubId))) {
            is NetworkResponse.Success -> MakeClubPublicResult.Succeeded
            is NetworkResponse.ApiError -> MakeClubPublicResult.Failed(description = makeClubPublicResponse.body.desc)
            else -> MakeClubPublicResult.Failed()
        }
    }

    /**
     * This runs in the caller's context and logs at debug level, while the join and leave paths
     * log at info level.
     */
    override suspend fun getClubHome(clubId: String): GetClubHomeResult =
        clubApi.fetchClubHome(clubId = clubId).let { response ->
            when (response) {
                is NetworkResponse.Success -> GetClubHomeResult.Succeeded(
                    data = response.body.toClubHomeData(),
                )
                is NetworkResponse.ApiError -> GetClubHomeResult.Failed(description = response.body.desc)
                else -> GetClubHomeResult.Failed()
            }
        }.also { DlLog.d(TAG, "getClubHome, result: $it") }



    override suspend fun getClubMemberInfo(
        clubMemberId: String,
    ): GetClubMemberInfoResult = withContext(Dispatchers.IO) {
        // The failure type here uses a message parameter, where the other results in this file use
        // description.
        when (val result = clubApi.getClubMemberInfo(clubMemberId = clubMemberId)) {
            is NetworkResponse.Success -> GetClubMemberInfoResult.Succeeded(
                user = result.body.memberInfo.toClubMember(),
            )
            is NetworkResponse.ApiError -> GetClubMemberInfoResult.Failed(message = result.body.desc)
            else -> GetClubMemberInfoResult.Failed()
        }.also { DlLog.d(TAG, "getClubMemberInfo, result: $it") }
    }

    override suspend fun getClubMe(
        clubId: String,
    ): GetClubMeResult = withContext(Dispatchers.IO) {
        when (val result = clubApi.getClubMe(clubId = clubId)) {
            is NetworkResponse.Success -> {
                // A successful response may lack a member record. The club is still returned in
                // both branches, and only a present me yields the user and the permissions.
                if (result.body.me != null) {
                    GetClubMeResult.Valid(
                        user = result.body.me.toClubMember(),
                        memberPermissions = result.body.me.toClubMemberPermissions(),
                        club = result.body.club.toClub(),
                    )
                } else {
                    GetClubMeResult.Invalid(
                        club = result.body.club.toClub(),
                    )
                }
            }
            is NetworkResponse.ApiError -> GetClubMeResult.Failed(description = result.body.desc)
            else -> GetClubMeResult.Failed()
        }.also { DlLog.d(TAG, "getClubMe, result: $it") }
    }

    /**
     * Each argument may be null. A null profileImage stays null in the request, and otherwise it
     * is converted with UploadedFileUpdateActionPayload.from; clubState is not updated here.
     */
    override suspend fun updateClubMemberProfile(
        clubId: String,
        nickname: String?,
        profileImage: UploadedFileUpdateAction?,
    ): UpdateClubMemberProfileResult = withContext(Dispatchers.IO) {
        // Nickname problems are reported as a separate result type, so the UI can tell them apart
        // from other API errors; an ApiError with no parsed payload falls through to Failed with
        // the server's desc.
        when (val result = clubApi.updateClubProfile(
            UpdateClubProfileRequest(
                clubId = clubId,
                nickname = nickname,
                profileImage = profileImage?.let { UploadedFileUpdateActionPayload.from(it) }
            ),
        )) {
            is NetworkResponse.Success -> UpdateClubMemberProfileResult.Succeeded(
                user = result.body.me.toClubMember(),
            )
            is NetworkResponse.ApiError -> when (result.body.parsedPayload) {
                is ClubApiErrorPayload.NicknameValidationError ->
                    UpdateClubMemberProfileResult.NicknameValidationFailed(
                        description = result.body.desc,
                    )
                null -> UpdateClubMemberProfileResult.Failed(description = result.body.desc)
            }
            else -> UpdateClubMemberProfileResult.Failed()
        }
    }

    /**
     * The club and its owner are both mapped from the same clubInfo object. The caller's own
     * membership is optional and stays null when the response has no me.
     */
    override suspend fun getClubInfo(
        clubId: String,
    ): GetClubInfoResult = when (val response = clubApi.fetchClubInfo(clubId = clubId)) {
        is NetworkResponse.Success -> GetClubInfoResult.Succeeded(
            clubInfo = response.body.clubInfo.toClub(),
            clubOwner = response.body.clubInfo.toClubOwner(),
            me = response.body.me?.toClubMember(),
        )
        is NetworkResponse.ApiError -> GetClubInfoResult.Failed(
            description = response.body.desc,
        )
        else -> GetClubInfoResult.Failed()
    }

    /**
     * Each image action is converted only when it is non-null. On success only the updated club is
     * returned, so an owner or member view has to be fetched again with getClubInfo.
     */
    override suspend fun updateClubInfo(
        clubId: String,
        name: String?,
        description: String?,
        profileImage: UploadedFileUpdateAction?,
        wallPaperImage: UploadedFileUpdateAction?,
    ): UpdateClubInfoResult = when (val response = clubApi.updateClubInfo(
        UpdateClubInfoRequest(
            clubId = clubId,
            name = name,
            description = description,
            profileImage = profileImage?.let { UploadedFileUpdateActionPayload.from(it) },
            wallPaperImage = wallPaperImage?.let { UploadedFileUpdateActionPayload.from(it) },
        )
    )) {
        is NetworkResponse.Success -> UpdateClubInfoResult.Succeeded(
            clubInfo = response.body.clubInfo.toClub(),
        )
        is NetworkResponse.ApiError -> UpdateClubInfoResult.Failed(
            description = response.body.desc,
        )
        else -> UpdateClubInfoResult.Failed()
    }
}
