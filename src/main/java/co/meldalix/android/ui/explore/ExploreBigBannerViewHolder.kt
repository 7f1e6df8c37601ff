/*
 * Draws one big-banner row: bind loads the item's image URL with Glide, center-cropped, sets the
 * title, and sends taps on the whole row to the listener.
 */
package co.meldalix.android.ui.explore

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemExploreBigbannerBinding
import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem
import co.meldalix.android.utils.common.list.ListGroupViewHolder

import com.bumptech.glide.Glide

class ExploreBigBannerViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreBigBannerAdapter,
    private val binding: ItemExploreBigbannerBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: ExploreHomeBigBannerItem, eventListener: ExploreBigBannerWrapperEventListener) {
        Glide.with(binding.root.context)
            .load(item.image.url)
            .centerCrop()
            .into(binding.exploreBigBannerImage)

        binding.exploreBigBannerTitle.text = item.title

        // Each bind replaces the previous click listener, so a recycled row reports only the item
        // it was last bound to.
        binding.root.setOnClickListener {
            eventListener.onClick(item)
        }
    }
}
