/*
 * Maps a decoded sticker payload to the UI Sticker and StickerPackItem. toSticker turns the
 * permission string and club id into a StickerPermission, and toStickerPackItem adds an unlock
 * state from the unlocked and joined flags. toStickerPackItemOrNull wraps that path so an
 * inconsistent payload is logged, reported and turned into null instead of thrown.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.sticker.Sticker
import co.meldalix.android.ui.model.sticker.StickerPackItem
import co.meldalix.android.ui.model.sticker.StickerPermission
import co.meldalix.android.ui.model.sticker.StickerUnlockState
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerResponse(
    val id: String,
    val image: MediaPayload,
    val clubId: String? = null,
    val isUnlocked: Boolean,
    @Json(name = "clubJoined") val isClubJoined: Boolean,
    @Json(name = "clubSubscribed") val isClubSubscribed: Boolean,
    val permission: String,
) {

    fun toSticker(): Sticker {
        // Club-scoped permissions need a non-null clubId; an unknown string, or memberOnly or
        // subscriberOnly without a club, throws.
        val permission = when {
            permission == "all" -> StickerPermission.Public
            permission == "memberOnly" && clubId != null -> StickerPermission.MemberOnly(clubId)
            permission == "subscriberOnly" && clubId != null -> StickerPermission.SubscriberOnly(clubId)
            else -> {
                throw IllegalStateException("invalid sticker permission, stickerId: $id, permission: $permission")
            }
        }
        return Sticker(
            id = id,
            image = image.toMedia(),
            permission = permission
        )
    }

    private fun toStickerPackItem(): StickerPackItem {
        val sticker = toSticker()
        // A locked public sticker is treated as inconsistent data and throws. Example:
        // subscriberOnly with club c1, locked and not joined, gives ClubJoinNeeded(c1); joined but
        // still locked gives SubscriptionNeeded(c1).
        val unlockState = if (this.isUnlocked) StickerUnlockState.Unlocked else {
            when (val permission = sticker.permission) {
                is StickerPermission.Public -> {
                    throw IllegalStateException("invalid stickerResponse, stickerId: $id, isUnlocked")
                }
                is StickerPermission.MemberOnly -> {
                    StickerUnlockState.Locked.ClubJoinNeeded(clubId = permission.clubId)
                }
                is StickerPermission.SubscriberOnly -> {
                    if (isClubJoined) {
                        StickerUnlockState.Locked.SubscriptionNeeded(clubId = permission.clubId)
                    } else {
                        StickerUnlockState.Locked.ClubJoinNeeded(clubId = permission.clubId)
                    }
                }
            }
        }
        return StickerPackItem(
            sticker = sticker,
            unlockState = unlockState
        )
    }

    fun toStickerPackItemOrNull() : StickerPackItem? {
        return try {
            toStickerPackItem()
        } catch (e: Exception) {
            DlLog.e(TAG, "invalid StickerResponse", e)
            DlSentry.capture(e)
            null
        }
    }

    companion object {
        private const val TAG = "StickerResponse"
    }

}
