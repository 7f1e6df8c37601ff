/*
 * Shared parent for every comment-list holder, tying it to ClubPostDetailCommentListAdapter.
 */
package co.meldalix.android.ui.club.post

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.utils.common.list.ListGroupViewHolder

open class ClubPostDetailCommentBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailCommentListAdapter,
    itemView: View
): ListGroupViewHolder(lifecycleOwner, adapter, itemView) {

    /**
     * No-op hook; subclasses override it to free their own view resources.
     */
    open fun onRelease() {

    }
}
