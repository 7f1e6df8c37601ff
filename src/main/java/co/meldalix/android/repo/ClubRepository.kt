/*
 * Declares club operations: watching join status, reading club, member and policy data, and
 * joining, leaving, making public and editing. Most calls are suspend functions keyed by club id,
 * each returning its own result type, and join status is also exposed as flows.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.UploadedFileUpdateAction
import co.meldalix.android.ui.model.club.GetClubHomeResult
import co.meldalix.android.ui.model.club.GetClubInfoResult
import co.meldalix.android.ui.model.club.GetClubJoinStatusResult
import co.meldalix.android.ui.model.club.GetClubLeavePolicyResult
import co.meldalix.android.ui.model.club.GetClubMeResult
import co.meldalix.android.ui.model.club.GetClubMemberInfoResult
import co.meldalix.android.ui.model.club.JoinClubResult
import co.meldalix.android.ui.model.club.LeaveClubResult
import co.meldalix.android.ui.model.club.MakeClubPublicResult
import co.meldalix.android.ui.model.club.UpdateClubInfoResult
import co.meldalix.android.ui.model.club.UpdateClubMemberProfileResult
import co.meldalix.android.ui.model.club.join.ClubJoinStateData
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ClubRepository {
    /**
     * A StateFlow, so a collector gets the current join state at once, unlike the per-club Flow
     * below.
     */
    val joinStatusFlow: StateFlow<ClubJoinStateData>

    fun getClubJoinStatusFlow(clubId: String): Flow<ClubJoinStatus>

    suspend fun makeClubPublic(clubId: String): MakeClubPublicResult

    suspend fun getClubHome(clubId: String): GetClubHomeResult

    /**
     * Takes no club id, so in this signature the leave policy is not tied to one club.
     */
    suspend fun getClubLeavePolicy(): GetClubLeavePolicyResult

    suspend fun leaveClub(clubId: String): LeaveClubResult

    /**
     * Nickname and profile image file id are nullable, so a join can leave out either one.
     */
    suspend fun joinClub(
        clubId: String,
        nickname: String?,
        profileImageFileId: String?,
    ): JoinClubResult

    suspend fun getClubInfo(clubId: String): GetClubInfoResult

    suspend fun getClubMe(clubId: String): GetClubMeResult

    /**
     * Keyed by member id, not club id.
     */
    suspend fun getClubMemberInfo(clubMemberId: String): GetClubMemberInfoResult

    suspend fun getClubJoinStatus(clubId: String): GetClubJoinStatusResult

    suspend fun updateClubInfo(
        clubId: String,
        name: String?,
        description: String?,
        profileImage: UploadedFileUpdateAction?,
        wallPaperImage: UploadedFileUpdateAction?,
    ): UpdateClubInfoResult

    suspend fun updateClubMemberProfile(
        clubId: String,
        nickname: String?,
        profileImage: UploadedFileUpdateAction?,
    ): UpdateClubMemberProfileResult
}
