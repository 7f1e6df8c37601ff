package co.meldalix.android.ui.club.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemPostDetailCommentListBinding
import co.meldalix.android.databinding.ItemPostDetailCommentListEmptyBinding
import co.meldalix.android.databinding.ItemPostDetailCommentListLoadNextBinding
import co.meldalix.android.databinding.ItemPostDetailCommentListLoadPrevBinding
import co.meldalix.android.databinding.ItemPostDetailCommentListReplyBinding
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem
import co.meldalix.android.ui.model.club.comment.VlumCommentListLoadItemState
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

/**
 * Comment rows of the post detail list. A LoadPrev/LoadNext row that gets bound while
 * load-on-scroll is enabled loads its page at once.
 */
class ClubPostDetailCommentListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val vm: ClubPostDetailViewModel
) : LifecycleRecyclerAdapter<ClubPostDetailCommentBaseViewHolder>() {

    private var list = emptyList<ClubPostDetailCommentListItem>()
    private var isLoadOnScrollEnabled = true

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is ClubPostDetailCommentListItem.Comment -> 0
        is ClubPostDetailCommentListItem.Reply -> 1
        is ClubPostDetailCommentListItem.LoadPrev -> 2
        is ClubPostDetailCommentListItem.LoadNext -> 3
        is ClubPostDetailCommentListItem.Empty -> 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubPostDetailCommentBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ClubPostDetailCommentViewHolder(lifecycleOwner, this, ItemPostDetailCommentListBinding.inflate(inflater, parent, false))
            1 -> ClubPostDetailCommentReplyViewHolder(lifecycleOwner, this, ItemPostDetailCommentListReplyBinding.inflate(inflater, parent, false))
            2 -> ClubPostDetailCommentLoadPrevViewHolder(lifecycleOwner, this, ItemPostDetailCommentListLoadPrevBinding.inflate(inflater, parent, false))
            3 -> ClubPostDetailCommentLoadNextViewHolder(lifecycleOwner, this, ItemPostDetailCommentListLoadNextBinding.inflate(inflater, parent, false))
            else -> ClubPostDetailCommentEmptyViewHolder(lifecycleOwner, this, ItemPostDetailCommentListEmptyBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindLifecycleViewHolder(holder: ClubPostDetailCommentBaseViewHolder, position: Int) {
        when (val item = list[position]) {
            is ClubPostDetailCommentListItem.Comment -> (holder as ClubPostDetailCommentViewHolder).bind(vm, item)
            is ClubPostDetailCommentListItem.Reply -> (holder as ClubPostDetailCommentReplyViewHolder).bind(vm, item)
            is ClubPostDetailCommentListItem.LoadPrev -> {
                (holder as ClubPostDetailCommentLoadPrevViewHolder).bind(vm, item)
                if (isLoadOnScrollEnabled && item.state is VlumCommentListLoadItemState.Idle) vm.loadPrevComments()
            }
            is ClubPostDetailCommentListItem.LoadNext -> {
                (holder as ClubPostDetailCommentLoadNextViewHolder).bind(vm, item)
                if (isLoadOnScrollEnabled && item.state is VlumCommentListLoadItemState.Idle) vm.loadNextComments()
            }
            is ClubPostDetailCommentListItem.Empty -> (holder as ClubPostDetailCommentEmptyViewHolder).bind(vm, item)
        }
    }

    override fun onViewRecycled(holder: ClubPostDetailCommentBaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onRelease()
    }

    fun submit(items: List<ClubPostDetailCommentListItem>) {
        list = items
        notifyDataSetChanged()
    }

    fun enableLoadOnScroll(enabled: Boolean) {
        isLoadOnScrollEnabled = enabled
    }
}
