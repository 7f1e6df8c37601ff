/*
 * Keeps one process-wide Me value in a StateFlow for collectors, where null means none is set.
 * setMe and clearMe replace it outright, and updateMe patches fields on whichever variant is
 * present. getOrInit creates the single instance lazily.
 */
package co.meldalix.android.data.state

import co.meldalix.android.ui.model.Image
import co.meldalix.android.ui.model.Me
import co.meldalix.android.utils.common.log.DlLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UserState private constructor() {
    private val _meFlow: MutableStateFlow<Me?> = MutableStateFlow<Me?>(value = null)
    val meFlow: StateFlow<Me?> = _meFlow.asStateFlow()

    fun setMe(value: Me) { _meFlow.value = value }

    fun updateMe(
        nickname: String? = null,
        profileImage: Image? = null,
    ) {
        // update reruns the lambda if another writer changed the value first. A null argument
        // keeps the old field, so this method cannot clear a field.
        _meFlow.update { old ->
            when (old) {
                is Me.Verified ->
                    old.copy(
                        nickname = nickname ?: old.nickname,
                        profileImage = profileImage ?: old.profileImage,
                    )
                is Me.NonVerified ->
                    old.copy(
                        nickname = nickname ?: old.nickname,
                        profileImage = profileImage ?: old.profileImage,
                    )
                // If no Me is set, the call only logs and the value stays null.
                null -> {
                    DlLog.e(TAG, "updateMe, invalid state")
                    null
                }
            }
        }
    }

    fun clearMe() { _meFlow.value = null }

    companion object {
        private const val TAG = "UserState"

        @Volatile
        private var instance: UserState? = null

        fun getOrInit(): UserState {
            if (instance == null) {
                synchronized(lock = this) {
                    if (instance == null) {
                        instance = UserState()
                    }
                }
            }
            // The !! cannot fail here, because instance is assigned inside the lock and nothing in
            // this class resets it.
            return instance!!
        }
    }
}
