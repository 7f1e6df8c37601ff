/*
 * Declares the clubs header row as a list group holder that passes its lifecycle owner, adapter
 * and root view to ListGroupViewHolder unchanged.
 */
package co.meldalix.android.ui.explore

import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.databinding.ItemExploreClubsHeaderBinding
import co.meldalix.android.utils.common.list.ListGroupViewHolder

class ExploreClubWrapperViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ExploreClubsHeaderAdapter,
    binding: ItemExploreClubsHeaderBinding,
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {
}
