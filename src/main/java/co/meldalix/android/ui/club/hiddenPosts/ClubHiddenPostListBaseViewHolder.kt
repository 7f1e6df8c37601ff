/*
 * Common base type for the hidden-post list's view holders, tying each one to its lifecycle owner
 * and adapter.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.view.View

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.utils.common.list.ListGroupViewHolder

abstract class ClubHiddenPostListBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubHiddenPostListAdapter,
    itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
