/*
 * Fills one gesture guide row. The title and the two description texts are resolved from the
 * item's string resource ids using the row's context, and the image resource is loaded through
 * Glide.
 */
package co.meldalix.android.ui.camera.gestrueGuide

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.databinding.ItemCameraGestureGuideBinding
import co.meldalix.android.ui.model.camera.CameraGestureGuideItem
import co.meldalix.android.utils.common.list.LifecycleViewHolder

import com.bumptech.glide.Glide

class CameraGestureGuideViewHolder(lifecycleOwner: LifecycleOwner, private val binding: ItemCameraGestureGuideBinding) :
    LifecycleViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "CameraGestureGuideViewHolder"
    }

    fun bind(item: CameraGestureGuideItem) {
        val context = binding.root.context
        binding.title.text = context.getString(item.title)
        binding.gestureDescription.text = context.getString(item.gestureDescription)
        binding.description.text = context.getString(item.description)
        // Glide.with(view) scopes the request to the fragment or activity that holds the view.
        Glide.with(binding.imageView).load(item.image).into(binding.imageView)

    }
}
