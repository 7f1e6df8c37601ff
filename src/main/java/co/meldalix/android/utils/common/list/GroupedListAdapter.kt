/*
 * Presents several child adapters as one list, in the order given, by translating positions and
 * view types between the combined list and each child. Each child's change events are rewritten to
 * global positions and sent on from this adapter. getItemViewType maps a child's local type to a
 * global id kept in a map and a reverse list; onCreateViewHolder reads that list back to find the
 * owning child. Binding goes through a position lookup, while recycle and attach callbacks go
 * through holder.adapter.
 */
package co.meldalix.android.utils.common.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.meldalix.android.utils.common.log.DlLog

/**
 * 정렬된 섹션대로 최종 List 를 Adapter 로 만든다. (Concat, MergeList)
 * 만들어진 리스트가 아닌 각 리스트의 Adapter 를 받아서 처리한다.
 * @param adapters merge 하고자 하는 List 를 순서대로 나열한다.
 */
open class GroupedListAdapter<VH>(
    private val adapters: List<RecyclerView.Adapter<out VH>>,
) : RecyclerView.Adapter<VH>() where VH : ListGroupViewHolder {

    companion object {
        const val TAG = "GroupedListAdapter"
    }

    /**
     * Global ids are indices into reverseViewTypeArray and the map is the reverse lookup; ids are
     * only added, never removed, so each stays stable.
     */
    private val viewTypeMap = mutableMapOf<Pair<RecyclerView.Adapter<out VH>, Int>, Int>()
    private val reverseViewTypeArray = ArrayList<Pair<RecyclerView.Adapter<out VH>, Int>>(100)

    init {
        adapters.forEach {
            // Observers are registered at construction and are not unregistered anywhere in this
            // class.
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    DlLog.d(TAG, "onChanged ${it::class.java}")
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    DlLog.d(TAG, "onItemRangeChanged ${it::class.java}, $positionStart")
                    // Positions are shifted by the item counts of earlier children: with children
                    // of 3 and 5 items, position 2 in the second maps to 5.
                    notifyItemRangeChanged(toGlobalPosition(it, positionStart), itemCount)
                }

                override fun onItemRangeChanged(
                    positionStart: Int,
                    itemCount: Int,
                    payload: Any?
                ) {
                    DlLog.d(TAG, "onItemRangeChanged ${it::class.java}, $positionStart")
                    notifyItemRangeChanged(toGlobalPosition(it, positionStart), itemCount, payload)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    DlLog.d(
                        TAG,
                        "onItemRangeInserted ${it::class.java}, $positionStart, $itemCount"
                    )
                    notifyItemRangeInserted(toGlobalPosition(it, positionStart), itemCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    DlLog.d(
                        TAG,
                        "onItemRangeRemoved ${it::class.java}, $positionStart, $itemCount"
                    )
                    notifyItemRangeRemoved(toGlobalPosition(it, positionStart), itemCount)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    DlLog.d(
                        TAG,
                        "onItemRangeMoved ${it::class.java}, $fromPosition -> $toPosition, $itemCount"
                    )
                    // A multi-item move is reported as a removal then an insertion, because
                    // notifyItemMoved moves one item only.
                    if (itemCount == 1) { // 1개의 아이템에 대해서만 move 처리
                        notifyItemMoved(
                            toGlobalPosition(it, fromPosition),
                            toGlobalPosition(it, toPosition)
                        )
                    } else {
                        notifyItemRangeRemoved(toGlobalPosition(it, fromPosition), itemCount)
                        notifyItemRangeInserted(toGlobalPosition(it, toPosition), itemCount)
                    }
                }
            })
        }
    }

    /**
     * Adapter 에서 Position 에 대한 Index 를 얻기 위해서는 반드시 원본 Adapter 가 필요하다.
     */
    fun toGlobalPosition(adapter: RecyclerView.Adapter<out VH>, position: Int): Int {
        // Sums itemCount of the children before the match; children sized 3, 0 and 4 with position
        // 1 in the third give 1 + 3 + 0 = 4.
        var globalIndex = position
        adapters.forEach {
            if (it == adapter) {
                DlLog.d(TAG, "toGlobalPosition ${adapter::class.java} - $position -> $globalIndex")
                return globalIndex
            }
            val itemCount = it.itemCount
            if (itemCount > 0) globalIndex += itemCount
        }

        // 목록에 없는 Adapter 를 넘겼다면 맨 뒤 기준의 Index 를 얻게 된다.
        DlLog.d(TAG, "toGlobalPosition ${adapter::class.java} - $position -> $globalIndex")
        return globalIndex
    }

    fun toLocalPosition(position: Int): Pair<RecyclerView.Adapter<out VH>, Int> {
        // Empty children are skipped; with sizes 3, 0 and 4, global 5 gives the third child and
        // local 2 (5 - 3). Any position at or past the total throws.
        var relativeIndex = position
        adapters.forEach {
            val itemCount = it.itemCount
            if (itemCount == 0) return@forEach

            if (relativeIndex < itemCount) return Pair(it, relativeIndex)
            relativeIndex -= itemCount
        }
        throw IndexOutOfBoundsException("toKeyPosition() index is too large")
    }

    private fun toGlobalViewType(
        adapter: RecyclerView.Adapter<out VH>,
        viewType: Int,
    ): Int {
        val key = Pair(adapter, viewType)

        // lock 없이 먼저 확인
        val id = viewTypeMap[key]
        // The unlocked read lets known keys skip locking; the second read inside the lock stops
        // two threads from assigning two ids to one key.
        if (null != id) return id

        synchronized(this) {
            // id 만 생성하는 부분도 중복 진행되지 않도록
            val id = viewTypeMap[key]
            if (null != id) return id

            // The new id equals the list size, so it is exactly the index where the key is
            // appended.
            val newId = reverseViewTypeArray.size
            viewTypeMap[key] = newId
            reverseViewTypeArray.add(key)
            DlLog.d(TAG, "global type($newId <- $viewType) added (${reverseViewTypeArray.size})")
            return newId
        }
    }

    private fun toLocalViewType(viewType: Int): Pair<RecyclerView.Adapter<out VH>, Int> {
        DlLog.d(
            TAG,
            "global type($viewType) convert (${reverseViewTypeArray.size}"
        )

        // Only ids handed out by toGlobalViewType are valid; any other value throws.
        return if (viewType < reverseViewTypeArray.size) {
            reverseViewTypeArray[viewType]
        } else {
            throw IndexOutOfBoundsException("toLocalViewType() unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val (adapter, localPositionInAdapter) = toLocalPosition(position)
        val localViewType = adapter.getItemViewType(localPositionInAdapter)
        return toGlobalViewType(adapter, localViewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val (adapter, localType) = toLocalViewType(viewType)
        return adapter.onCreateViewHolder(parent, localType)
    }

    override fun getItemCount(): Int {
        return adapters.sumOf { it.itemCount }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val (adapter, localPositionInAdapter) = toLocalPosition(position)
        adapter.onBindViewHolder(holder, localPositionInAdapter)
        // Called after the child binds, handing the holder a reference to this combined adapter.
        holder.setGroupedListAdapter(this)
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        // Routed through holder.adapter rather than a position lookup.
        return holder.adapter.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: VH) {
        holder.adapter.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        holder.adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        holder.adapter.onViewDetachedFromWindow(holder)
    }
}
