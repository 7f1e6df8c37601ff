/*
 * Gives a plain RecyclerView.Adapter the same lifecycle wiring as the paging adapter: window
 * attach, detach and recycling map to onAppear, onDisappear and onDestroy on the holder.
 */
package co.meldalix.android.utils.common.list

import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler adapter that drives the lifecycle of its view holders.
 */
abstract class LifecycleRecyclerAdapter<VH : LifecycleViewHolder> : RecyclerView.Adapter<VH>() {

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.onAppear()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onDisappear()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.onDestroy()
    }

    /**
     * This is final so the holder's lifecycle is always reset before the subclass binding in
     * onBindLifecycleViewHolder and advanced after it.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBeforeBound()
        onBindLifecycleViewHolder(holder, position)
        holder.onAfterBound()
    }

    abstract fun onBindLifecycleViewHolder(holder: VH, position: Int)
}
