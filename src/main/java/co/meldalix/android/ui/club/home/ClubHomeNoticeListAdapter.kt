/*
 * Feeds a plain list of post metadata into notice rows. submitList replaces the whole list and
 * redraws every row. onCreateViewHolder inflates one notice binding per row and gives each holder
 * the lifecycle owner and this adapter. Binding hands the shared view model and the item at that
 * position to the holder.
 */
package co.meldalix.android.ui.club.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubNoticeBinding
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class ClubHomeNoticeListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubHomeViewModel
) : LifecycleRecyclerAdapter<ClubHomeNoticeListViewHolder>() {

    private var itemList: List<ClubPostMeta> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubHomeNoticeListViewHolder = ClubHomeNoticeListViewHolder(
        lifecycleOwner = lifecycleOwner,
        adapter = this,
        binding = ItemClubNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun getItemCount(): Int = itemList.size

    override fun onBindLifecycleViewHolder(holder: ClubHomeNoticeListViewHolder, position: Int) {
        holder.bind(vm, itemList[position])
    }

    /**
     * The reference is swapped rather than copied. No diff is computed, so every row is redrawn
     * even when the new list is identical, and an empty list leaves zero rows.
     */
    fun submitList(list: List<ClubPostMeta>) {
        this.itemList = list
        notifyDataSetChanged()
    }
}
