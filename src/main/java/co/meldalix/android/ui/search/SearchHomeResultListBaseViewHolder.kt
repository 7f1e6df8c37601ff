/*
 * Common base for search result row holders, letting the adapter handle club, info and empty
 * holders as one type.
 */
package co.meldalix.android.ui.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.utils.common.list.ListGroupViewHolder

abstract class SearchHomeResultListBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SearchHomeResultListAdapter,
    itemView: View,
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
