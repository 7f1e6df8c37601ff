/*
 * Contract for telling the backend that a push message was opened.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.notification.TrackPushMessageOpenedResult

interface TrackMessagingRepository {

  suspend fun trackPushMessageOpened(pushId: String): TrackPushMessageOpenedResult
}
