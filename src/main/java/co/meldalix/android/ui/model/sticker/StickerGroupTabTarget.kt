/*
 * Bundles a sticker group tab item with a club post detail target as one Parcelable value.
 */
package co.meldalix.android.ui.model.sticker

import android.os.Parcelable

import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

import kotlinx.parcelize.Parcelize

@Parcelize
data class StickerGroupTabTarget(
    val tabItem: StickerGroupTabListItem,
    val postDetailTarget: ClubPostDetailTarget,
) : Parcelable
