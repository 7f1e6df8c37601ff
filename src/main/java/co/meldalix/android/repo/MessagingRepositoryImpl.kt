/*
 * Keeps the device's push-messaging token in step with the server and switches Firebase messaging
 * on or off. Reads and syncs both lock the one mutex held by MessagingState, so a read never sees
 * a sync halfway through and two syncs never upload at once. A sync compares the given token with
 * the stored one. It uploads both to the user API only when they differ, and it stores the new
 * token only after a successful response.
 */
package co.meldalix.android.repo

import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.api.model.NetworkResponse
import co.meldalix.android.data.api.model.UploadFcmTokenRequest
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.data.state.MessagingState
import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.ui.model.notification.SyncFcmTokenResult
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

class MessagingRepositoryImpl(
    private val messagingPref: MessagingPreference,
    private val messagingState: MessagingState,
    private val userApi: VlumUserApi,
) : MessagingRepository {

    override suspend fun getLocalFcmToken(): FcmToken? {
        messagingState.syncFcmTokenMutex.withLock {
            return messagingPref.getFcmTokenAsync()
        }
    }

    override suspend fun syncFcmToken(fcmToken: FcmToken): SyncFcmTokenResult {
        messagingState.syncFcmTokenMutex.withLock {
            val current = fcmToken

            val old = messagingPref.getFcmTokenAsync()
            // This relies on FcmToken equality. A stored token equal to the given one returns
            // SyncNotNeeded with no network call, and a null stored token never matches, so it
            // always uploads.
            if (current == old) {
                return SyncFcmTokenResult.SyncNotNeeded
            }

            val request =
                UploadFcmTokenRequest(newToken = current.token, oldToken = old?.token)
            val response = userApi.uploadFcmToken(request).let {
                when (it) {
                    is NetworkResponse.Success -> {
                        // The token is saved only on success, so after a failed upload the old
                        // token stays and a later call with the same token tries again.
                        messagingPref.setFcmTokenAsync(current)

                        SyncFcmTokenResult.Succeeded
                    }

                    is NetworkResponse.ApiError -> SyncFcmTokenResult.Failed(it.body.desc)

                    else -> SyncFcmTokenResult.Failed()
                }
            }

            DlLog.d(TAG, "syncFcmToken, result: $response")
            return response
        }
    }

    override fun enableFcmAsync() {
        try {
            // Errors are logged and sent to DlSentry instead of being thrown, so the caller
            // carries on either way.
            Firebase.messaging.isAutoInitEnabled = true
            DlLog.d(TAG, "enableFcmAsync")
        } catch (e: Exception) {
            DlLog.e(TAG, "enableFcmAsync failed", e)
            DlSentry.capture(e)
        }
    }

    override suspend fun disableFcm() {
        try {
            // The stored token is cleared before Firebase is touched, so even if Firebase or
            // deleteToken fails the next sync uploads again with no old token.
            messagingPref.clearFcmTokenAsync()
            Firebase.messaging.apply {
                isAutoInitEnabled = false
                // await suspends until Firebase finishes deleting the token, and a failure there
                // ends up in the catch below.
                deleteToken().await()
            }

            DlLog.d(TAG, "disabledFcmAsync")
        } catch (e: Exception) {
            DlLog.e(TAG, "disableFcm failed", e)
            DlSentry.capture(e)
        }
    }

    companion object {
        private const val TAG = "MessagingRepoImpl"
    }
}
