package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

/**
 * 클럽 가입 상태 조회 API 응답 모델입니다.
 */
@JsonClass(generateAdapter = true)
data class GetClubJoinStatusResponse(
  val clubInfo: ClubInfoResponse,
  val defaultProfileImage: ImagePayload? = null,
  val isJoined: Boolean,
  val hasActiveSubscription: Boolean,
  val nicknamePlaceholder: String,
)
