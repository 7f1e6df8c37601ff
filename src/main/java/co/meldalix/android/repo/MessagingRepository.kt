/*
 * Declares FCM token operations: enabling, syncing a token for a result, reading the locally
 * stored token, and disabling.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.ui.model.notification.SyncFcmTokenResult

interface MessagingRepository {
    fun enableFcmAsync()

    suspend fun syncFcmToken(fcmToken: FcmToken): SyncFcmTokenResult

    /**
     * Gets stored fcmToken from local.
     */
    suspend fun getLocalFcmToken(): FcmToken?

    suspend fun disableFcm()
}
