/*
 * Ties each LifecycleViewHolder's lifecycle to PagingDataAdapter callbacks. Attaching to the
 * window calls onAppear, detaching calls onDisappear, and recycling calls onDestroy. Binding is
 * final here, so subclasses bind through onBindLifecycleViewHolder.
 */
package co.meldalix.android.utils.common.list

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

/**
 * Paging adapter that drives the lifecycle of its view holders.
 */
abstract class LifecyclePagingDataAdapter<T : Any, VH : LifecycleViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, VH>(diffCallback) {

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
     * The order is fixed: onBeforeBound builds a fresh STARTED lifecycle before the subclass
     * binds, and onAfterBound resumes it if the view is already on screen.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBeforeBound()
        onBindLifecycleViewHolder(holder, position)
        holder.onAfterBound()
    }

    abstract fun onBindLifecycleViewHolder(holder: VH, position: Int)
}
