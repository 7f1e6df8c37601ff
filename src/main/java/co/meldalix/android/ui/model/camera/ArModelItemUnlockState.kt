/*
 * Says whether a model is usable; each locked case names the club that must be joined or
 * subscribed to.
 */
package co.meldalix.android.ui.model.camera

sealed class ArModelItemUnlockState {
    object Unlocked : ArModelItemUnlockState()
    sealed class Locked : ArModelItemUnlockState() {
        data class ClubJoinNeeded(val clubId: String) : ArModelItemUnlockState.Locked()
        data class SubscriptionNeeded(val clubId: String) : ArModelItemUnlockState.Locked()
    }
}
