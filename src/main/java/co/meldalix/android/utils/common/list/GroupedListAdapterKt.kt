/*
 * Extension functions that let a child adapter typed for a narrower ListGroupViewHolder subtype
 * accept any ListGroupViewHolder. Each casts the adapter to
 * RecyclerView.Adapter<RecyclerView.ViewHolder> and calls the matching member. GroupedListAdapter
 * relies on them because its children are typed with out VH, so their members cannot take a holder
 * directly. The cast is unchecked, so the holder is passed to the child's member method unchanged.
 */
@file:JvmName("GroupedListAdapterKt")

package co.meldalix.android.utils.common.list

import androidx.recyclerview.widget.RecyclerView

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.onBindViewHolder(holder: ListGroupViewHolder, position: Int) {
    if (holder != null) {
        (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.onFailedToRecycleView(holder: ListGroupViewHolder): Boolean {
    return if (holder != null) {
        (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onFailedToRecycleView(holder)
    } else false
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.onViewRecycled(holder: ListGroupViewHolder) {
    if (holder != null) {
        (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewRecycled(holder)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.onViewAttachedToWindow(holder: ListGroupViewHolder) {
    if (holder != null) {
        (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewAttachedToWindow(holder)
    }
}

fun <VH : ListGroupViewHolder> RecyclerView.Adapter<VH>.onViewDetachedFromWindow(holder: ListGroupViewHolder) {
    if (holder != null) {
        (this as RecyclerView.Adapter<RecyclerView.ViewHolder>).onViewDetachedFromWindow(holder)
    }
}
