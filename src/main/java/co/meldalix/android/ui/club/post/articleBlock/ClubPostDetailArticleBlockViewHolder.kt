/*
 * Base holder for article-block rows. It adds release and window attach/detach hooks that
 * subclasses may override, and each default does nothing.
 */
package co.meldalix.android.ui.club.post.articleBlock

import android.view.View

import androidx.lifecycle.LifecycleOwner

import co.meldalix.android.utils.common.list.ListGroupViewHolder

open class ClubPostDetailArticleBlockViewHolder(lifecycleOwner: LifecycleOwner, adapter: ClubPostDetailArticleBlockAdapter, itemView: View) : ListGroupViewHolder(lifecycleOwner, adapter, itemView) {
    open fun release() {
    }

    open fun onViewAttachedToWindow() {
    }

    open fun onViewDetachedToWindow() {
    }
}
