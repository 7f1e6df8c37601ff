/*
 * Builds display state for a post that is shown only as counts of its content types, plus a
 * subscription prompt that depends on the viewer's account. Chip visibility and text are fixed
 * when the item is constructed. Tooltip and caption strings are resolved later through a Context.
 */
package co.meldalix.android.ui.model.club.post.detail

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.club.post.ClubPostMeta

data class ClubPostDetailMaskedItem(
    private val me: Me,
    private val post: ClubPostMeta
) {

    val postId = post.postId

    /**
     * The paragraph chip shows no number, and its tooltip string takes no count argument.
     */
    val isParagraphChipVisible: Boolean = post.contentCount.paragraph > 0

    /**
     * For example, an image count of 3 makes this chip visible with the text "3", while 0 hides
     * it.
     */
    val isMediaFileChipVisible: Boolean = post.contentCount.image > 0

    val mediaFileChipText = post.contentCount.image.toString()

    val isEmbedChipVisible: Boolean = post.contentCount.embed > 0

    val embedChipText = post.contentCount.embed.toString()

    val isAttachmentChipVisible: Boolean = post.contentCount.attachment > 0

    val attachmentChipText = post.contentCount.attachment.toString()

    val isSubscribeButtonVisible: Boolean = me.isReviewerAccount.not() && me.isSubscriptionUiVisible

    fun buildParagraphChipTooltipText(context: Context) = context.getString(R.string.club_post_detail_masked_paragraph_chip_title)

    fun buildMediaFileChipTooltipText(context: Context) = context.getString(R.string.club_post_detail_masked_media_file_chip_title, mediaFileChipText)

    fun buildEmbedChipText(context: Context) = context.getString(R.string.club_post_detail_masked_embed_chip_title, embedChipText)

    fun buildAttachmentChipText(context: Context) = context.getString(R.string.club_post_detail_masked_attachment_chip_title, attachmentChipText)

    /**
     * Uses the same condition as isSubscribeButtonVisible, so the alternative description appears
     * exactly when the button is hidden.
     */
    fun buildSubscriptionDescription(context: Context) = context.getString(
        if (me.isReviewerAccount.not() && me.isSubscriptionUiVisible) {
            R.string.club_post_detail_masked_subscription_description
        } else {
            R.string.club_post_detail_masked_subscription_description_for_hiding_subscription_ui
        }
    )
}
