/*
 * Binds one club search row. It sets the view model, the item and this holder as lifecycle owner
 * on the data binding, and loads the profile image separately. It then runs pending bindings at
 * once, so a reused holder shows the new item's data before it is drawn.
 */
package co.meldalix.android.ui.search

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemSearchHomeResultListClubBinding
import co.meldalix.android.ui.model.search.SearchHomeResultListItem
import co.meldalix.android.utils.common.media.DlGlide

class SearchHomeResultListClubViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchHomeResultListAdapter,
    private val binding: ItemSearchHomeResultListClubBinding
) : SearchHomeResultListBaseViewHolder(lifecycleOwner, adapter, binding.root) {
    companion object {
        private const val TAG = "SearchHomeResultListClubVH"
    }

    fun bind(vm: SearchHomeViewModel, item: SearchHomeResultListItem.Club) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this
        DlGlide.loadProfile(binding.profileImageView, item.profileImageUrl)
        binding.executePendingBindings()
    }
}
