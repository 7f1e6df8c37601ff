package co.meldalix.android.ui.model.sticker

import androidx.compose.runtime.Stable

/**
 * 이미 추출된 스티커 인지 추출이 필요한 스티커 인지를 구분한다.
 */
sealed class StickerUnlockState {

    /**
     * 해당 스티커는 본인이 추출이 완료된 스티커이다.
     */
    @Stable
    object Unlocked : StickerUnlockState()

    /**
     * 해당 스티커는 추출을 할 수 없는 상태이다.
     */
    sealed class Locked : StickerUnlockState() {

        /**
         * 구독 멤버십에 가입해야 추출을 시도할 수 있는 상태이다.
         *
         * @param clubId 가입해야하는 응원방 id
         */
        @Stable
        data class SubscriptionNeeded(
            val clubId: String
        ) : Locked()

        /**
         * 응원방에 가입해야 추출을 시도할 수 있는 상태이다.
         *
         * @param clubId 가입해야하는 응원방 id
         */
        @Stable
        data class ClubJoinNeeded(
            val clubId: String
        ) : Locked()
    }
}
