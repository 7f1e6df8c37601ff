/*
 * Exposes one ClubPostMeta to a post detail header: fixed fields are copied at construction, and
 * the post's flags become visibility switches.
 */
package co.meldalix.android.ui.model.club.post

import android.content.Context
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.utils.common.DateUtil

data class ClubPostDetailHeaderItem(
    private val post: ClubPostMeta
) {

    val postId: String = post.postId

    val author: ClubMember = post.author

    val title: String = post.title

    val isSubscriptionChipVisible: Boolean = post.isSubscriptionPost

    val isNoticeChipVisible: Boolean = post.isNotice

    val isHiddenPostLayoutVisible: Boolean = post.isHidden

    /**
     * Computed on each call rather than stored, since the relative text needs a Context and
     * changes as time passes.
     */
    fun buildCreateAtText(context: Context): String {
        return DateUtil.getRelativeTimeFromNowString(
            context,
            post.createdAt
        )
    }
}
