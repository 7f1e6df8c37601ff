/*
 * Common base for the member list's view holders, passing the lifecycle owner, adapter and view on
 * to ListGroupViewHolder.
 */
package co.meldalix.android.ui.club.memberList

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.utils.common.list.ListGroupViewHolder

abstract class ClubMemberListBaseViewHolder constructor(
    lifecycleOwner: LifecycleOwner, adapter: ClubMemberListAdapter, itemView: View
) : ListGroupViewHolder(lifecycleOwner, adapter, itemView)
