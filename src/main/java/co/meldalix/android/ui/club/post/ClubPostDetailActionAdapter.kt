/*
 * Feeds a RecyclerView with zero or one post action row: submitItem replaces the backing list, and
 * each created holder gets the lifecycle owner, this adapter and an inflated row binding, then
 * binds the shared view model and item.
 */
package co.meldalix.android.ui.club.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailPostActionBinding
import co.meldalix.android.ui.model.club.post.ClubPostDetailActionItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubPostDetailActionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubPostDetailViewModel
): LifecycleRecyclerAdapter<ClubPostDetailActionViewHolder>() {

    /**
     * Holds zero or one item and is replaced wholesale, never mutated in place.
     */
    private var list = listOf<ClubPostDetailActionItem>()

    override fun onBindLifecycleViewHolder(holder: ClubPostDetailActionViewHolder, position: Int) {
        // getOrNull skips binding when the position falls outside the current list.
        list.getOrNull(position)?.let { holder.bind(vm, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubPostDetailActionViewHolder {
        return ClubPostDetailActionViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this,
            binding = ItemPostDetailPostActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun submitItem(item: ClubPostDetailActionItem?) {
        // Null clears the row, so getItemCount drops from 1 to 0.
        list = if (item == null) emptyList() else listOf(item)
        notifyDataSetChanged()
    }

}
