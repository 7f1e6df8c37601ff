/*
 * Shared base for every sticker pack row holder, tying each row view to a lifecycle through
 * LifecycleViewHolder.
 */
package co.meldalix.android.ui.club.post.stickerList

import android.view.View

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.utils.common.list.LifecycleViewHolder

open class StickerPackItemListViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View
) : LifecycleViewHolder(
    lifecycleOwner,
    itemView
)
