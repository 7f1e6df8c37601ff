package co.meldalix.android.ui.model.sticker

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * 스티커의 추출에 필요한 권한이 통과해야하는 부분을 정의한다.
 */
sealed class StickerPermission : Parcelable {

    /**
     * 누구나 스티커를 바로 추출 시도할 수 있습니다.
     */
    @Stable
    object Public : StickerPermission() {

        /**
         * Public is a hand-written object, so this marker int is written only to give the parcel a
         * body; createFromParcel reads it back.
         */
        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Public> = object : Parcelable.Creator<Public> {
            override fun createFromParcel(parcel: Parcel): Public {
                // The marker int is consumed to keep the parcel position in step with
                // writeToParcel, then the single instance is returned.
                parcel.readInt()
                return Public
            }

            override fun newArray(size: Int): Array<Public?> = arrayOfNulls(size)
        }
    }

    /**
     * 응원방 가입을 하여야지만 스티커를 받을 수 있다.
     *
     * @param clubId 가입 대상 응원방 id
     */
    @Parcelize
    @Stable
    data class MemberOnly(val clubId: String) : StickerPermission()

    /**
     * 클럽의 구독 멤버십에 가입해야 스티커를 추출할 수 있다.
     *
     * @param clubId 구독할 응원방의 id
     */
    @Parcelize
    @Stable
    data class SubscriberOnly(val clubId: String) : StickerPermission()
}
