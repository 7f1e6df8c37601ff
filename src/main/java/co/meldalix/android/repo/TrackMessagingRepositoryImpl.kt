/*
 * Sends a push message's id to the tracking API to report that it was opened. The response is
 * mapped into a TrackPushMessageOpenedResult and logged at debug level. The whole call runs on the
 * IO dispatcher, so callers need not switch threads themselves.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumTrackMessagingApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.TrackPushMessageOpenedRequest
import co.meldalix.android.ui.model.notification.TrackPushMessageOpenedResult
import co.meldalix.android.utils.common.log.DlLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackMessagingRepositoryImpl(
  private val api: VlumTrackMessagingApi
) : TrackMessagingRepository {

  override suspend fun trackPushMessageOpened(pushId: String) =
    withContext(Dispatchers.IO) {
      val requestBody = TrackPushMessageOpenedRequest(
        pushId = pushId
      )
      val response = api.trackPushMessageOpened(requestBody)

      // Only an ApiError carries a server description; any other non-success response yields a
      // Failed without one.
      val result = when (response) {
        is NetworkResponse.Success ->
          TrackPushMessageOpenedResult.Succeeded
        is NetworkResponse.ApiError ->
          TrackPushMessageOpenedResult.Failed(description = response.body.desc)
        else ->
          TrackPushMessageOpenedResult.Failed()
      }
      DlLog.d(TAG, "trackPushMessageOpened, result: $result")
      result
    }

  companion object {

    private const val TAG = "TrackMessagingRepoImpl"
  }
}
