/*
 * Shows big-banner items as RecyclerView rows. submit swaps in a new list and redraws everything.
 * Each row is inflated with this adapter and the lifecycle owner. Binding gives each holder its
 * item plus one click listener shared by every row.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemExploreBigbannerBinding
import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ExploreBigBannerAdapter(
    private val lifecycleOwner: LifecycleOwner,
    eventListener: ExploreBigBannerWrapperEventListener,
) : LifecycleRecyclerAdapter<ExploreBigBannerViewHolder>() {
    private var itemList = emptyList<ExploreHomeBigBannerItem>()
    private val eventListener = eventListener

    override fun onBindLifecycleViewHolder(holder: ExploreBigBannerViewHolder, position: Int) {
        // position indexes the list last passed to submit, and it stays in range because
        // getItemCount reports that same list's size.
        holder.bind(itemList[position], eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExploreBigBannerViewHolder {
        return ExploreBigBannerViewHolder(
            lifecycleOwner,
            this,
            ItemExploreBigbannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun getItemCount(): Int {
        return itemList.size;
    }

    fun submit(list: List<ExploreHomeBigBannerItem>) {
        itemList = list
        // No diff is computed, so every visible row is rebound, even rows whose item did not
        // change.
        notifyDataSetChanged()
    }
}
