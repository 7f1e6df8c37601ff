/*
 * Binds one post row through data binding and loads its two images with Glide. The view model, the
 * item, and this holder as lifecycle owner are set on the binding. The preview image is then
 * loaded at a fixed square size with a cross-fade, or cleared, and the owner's profile image is
 * loaded or cleared. Pending bindings are flushed last so the row is complete before it is drawn.
 */
package co.meldalix.android.ui.club.home

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemClubHomePostListPostBinding
import co.meldalix.android.ui.model.club.ClubHomePostListItem
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ClubHomePostListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubHomePostListAdapter,
    private val binding: ItemClubHomePostListPostBinding
) : ClubHomePostListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubHomePostListVH"
    }

    // 모양 영역 크기
    // - 이미지 비율은 1:1
    private val previewImageSize = DimensionUtil.dpToPx(92f).toInt()

    fun bind(vm: ClubHomeViewModel, item: ClubHomePostListItem.Post) {

        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this

        when {
            item.previewImageUrl != null -> {
                Glide.with(binding.previewImageView)
                    .load(item.previewImageUrl)
                    .override(previewImageSize)
                    .transition(DrawableTransitionOptions.withCrossFade()) // 이전 이미지를 녹여서 교체
                    .into(binding.previewImageView)
            }
            else -> {
                DlGlide.clearImageView(binding.previewImageView)
            }
        }

        when {
            item.clubOwnerProfileUrl != null -> {
                DlGlide.loadProfile(binding.clubOwnerProfile, item.clubOwnerProfileUrl)
            }
            else -> {
                DlGlide.clearImageView(binding.clubOwnerProfile)
            }
        }

        // Applies the layout's binding expressions now rather than on the next frame, so a
        // recycled row never briefly shows the previous item's values.
        binding.executePendingBindings()
    }
}
