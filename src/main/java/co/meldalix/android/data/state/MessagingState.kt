/*
 * Shares one Mutex across the app through a lazily created instance, so any work locked on
 * syncFcmTokenMutex runs one at a time.
 */
package co.meldalix.android.data.state

import kotlinx.coroutines.sync.Mutex

class MessagingState private constructor() {
    val syncFcmTokenMutex = Mutex()

    companion object {
        private const val TAG = "MessUserState"

        @Volatile
        private var instance: MessagingState? = null

        fun getOrInit(): MessagingState =
            instance ?: synchronized(this) {
                instance ?: MessagingState().also { instance = it }
            }
    }
}
