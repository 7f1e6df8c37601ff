/*
 * Subscribes the user to a tier through the subscription API and turns the network response into a
 * SubscribeTierResult. On success, the returned club member and subscription are mapped to UI
 * models and combined into a new ClubJoinStatus. That status is pushed into the shared
 * ClubJoinState so other readers see the change. An API error becomes NoBillingCard or Failed with
 * the server description, and any other response becomes a bare Failed. The result is logged
 * before it is returned.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumSubscriptionApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.SubscribeTierRequest
import co.meldalix.android.data.api.model.apiError.SubscriptionApiErrorPayload
import co.meldalix.android.data.state.ClubJoinState
import co.meldalix.android.ui.model.club.join.ClubJoinStatus
import co.meldalix.android.ui.model.club.subscription.SubscribeTierResult
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.utils.common.log.DlLog

class SubscriptionRepositoryImpl(
  private val api: VlumSubscriptionApi,
  private val clubState: ClubJoinState
) : SubscriptionRepository {

  override suspend fun subscribeTier(tierId: String): SubscribeTierResult {
    val requestBody = SubscribeTierRequest(
      tierId = tierId
    )
    val response = api.subscribeTier(requestBody)
    val result = when (response) {
      is NetworkResponse.Success -> {
        val clubMember = response.body.clubMember.toClubMember()
        val subscription = response.body.subscription.toLastSubscription()

        // hasActiveSubscription is true only when the mapped subscription status is Active, so a
        // club can be marked joined without an active subscription.
        val newClubJoinStatus = ClubJoinStatus(
          clubId = clubMember.clubId,
          isJoined = clubMember.isJoined,
          hasActiveSubscription = subscription.subscription.status is SubscriptionStatus.Active
        )
        clubState.setClubJoinStatus(joinStatus = newClubJoinStatus)

        SubscribeTierResult.Succeeded(subscription = subscription)
      }
      is NetworkResponse.ApiError ->
        when (response.body.parsedPayload) {
          is SubscriptionApiErrorPayload.NoBillingCard -> {
            SubscribeTierResult.NoBillingCard(description = response.body.desc)
          }
          null ->
            SubscribeTierResult.Failed(description = response.body.desc)
        }
      else ->
        SubscribeTierResult.Failed()
    }

    DlLog.i(TAG, "subscribeTier, result: $result")
    return result
  }

  companion object {

    private const val TAG = "SubscriptionRepoImpl"
  }
}
