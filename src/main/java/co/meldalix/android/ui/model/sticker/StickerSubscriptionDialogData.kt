/*
 * Parcelable pair of club id and sticker id held by the subscription dialog state.
 */
package co.meldalix.android.ui.model.sticker

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class StickerSubscriptionDialogData(
    val clubId: String,
    val stickerId: String,
) : Parcelable
