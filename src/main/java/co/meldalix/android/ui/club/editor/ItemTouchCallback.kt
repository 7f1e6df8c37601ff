package co.meldalix.android.ui.club.editor

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag reorders the block rows; the title, text and add-paragraph rows don't drag, and
 * nothing swipes. Adapter positions count the title row, block indices don't.
 */
internal class ItemTouchCallback(private val fragment: EditorHomeFragment) : ItemTouchHelper.Callback() {
    private fun isFixed(holder: RecyclerView.ViewHolder) = holder is EditorItemTitleViewHolder ||
        holder is EditorItemParagraphViewHolder || holder is EditorItemAddParagraphViewHolder

    /**
     * Zero flags disable dragging. Other rows drag only up and down, and swipe flags are 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        if (isFixed(viewHolder)) 0 else makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The title and add-paragraph rows are refused as drop targets; paragraph rows still
        // accept a drop.
        if (target is EditorItemTitleViewHolder || target is EditorItemAddParagraphViewHolder) return false
        // Position 0 is the title row, so block index is position minus 1. Dragging position 3
        // onto 2 moves block 2 to 1.
        fragment.vm.moveArticleBlock(viewHolder.bindingAdapterPosition - 1, target.bindingAdapterPosition - 1)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Highlights the row when a drag starts; clearView removes it when the drag ends.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) (viewHolder as? EditorItemViewHolder)?.onSelected(true)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? EditorItemViewHolder)?.onSelected(false)
    }
}
