/*
 * Supplies a single row that hosts the whole big-banner section. The holder receives the view
 * model, lifecycle owner and this adapter when it is created. Binding passes on only the click
 * listener.
 */
package co.meldalix.android.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemExploreBigbannerWrapperBinding
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ExploreBigBannerWrapperAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val homeVm: ExploreHomeViewModel,
    private val eventListener: ExploreBigBannerWrapperEventListener,
) : LifecycleRecyclerAdapter<ExploreBigBannerWrapperViewHolder>() {

    override fun onBindLifecycleViewHolder(holder: ExploreBigBannerWrapperViewHolder, position: Int) {
        holder.bind(eventListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExploreBigBannerWrapperViewHolder {
        return ExploreBigBannerWrapperViewHolder(
            lifecycleOwner,
            homeVm,
            this,
            ItemExploreBigbannerWrapperBinding.inflate(LayoutInflater.from(parent.context),
                parent, false),
        )
    }

    override fun onViewRecycled(holder: ExploreBigBannerWrapperViewHolder) {
        super.onViewRecycled(holder)
        // Recycling is the hook that calls the holder's release, and it runs after the base class
        // has done its own recycling work.
        holder.release()
    }

    // A single row that hosts the whole banner section.
    override fun getItemCount(): Int = 1;
}
