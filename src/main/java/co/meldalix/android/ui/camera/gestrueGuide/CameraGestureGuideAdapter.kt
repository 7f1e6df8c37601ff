/*
 * Supplies a fixed list of gesture guide items to a RecyclerView. Each row is inflated from the
 * item layout, given the adapter's lifecycle owner, and filled by the view holder's bind for its
 * position.
 */
package co.meldalix.android.ui.camera.gestrueGuide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemCameraGestureGuideBinding
import co.meldalix.android.ui.model.camera.CameraGestureGuideItem
import co.meldalix.android.utils.common.list.LifecycleRecyclerAdapter

class CameraGestureGuideAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val items: List<CameraGestureGuideItem>
) :
    LifecycleRecyclerAdapter<CameraGestureGuideViewHolder>() {

    companion object {
        private const val TAG = "CameraGestureGuideAdapter"
    }

    /**
     * The row is inflated with attachToParent set to false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraGestureGuideViewHolder {
        return CameraGestureGuideViewHolder(
            lifecycleOwner,
            ItemCameraGestureGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindLifecycleViewHolder(holder: CameraGestureGuideViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
