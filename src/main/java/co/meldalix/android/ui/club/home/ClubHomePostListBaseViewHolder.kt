/*
 * Common base type for post list holders, so the adapter's bind step can switch on the concrete
 * holder class.
 */
package co.meldalix.android.ui.club.home

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.utils.common.list.ListGroupViewHolder

abstract class ClubHomePostListBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubHomePostListAdapter,
    itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
