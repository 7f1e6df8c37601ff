/*
 * Renders a reply in the post comment list. The init block sets URL highlighting on the comment
 * text once per holder; bind then fills the layout, builds the text with a tappable mention
 * prefix, routes link and mention taps to the view model, and loads or clears each of the owner
 * profile, media and sticker images. onRelease also releases the comment text view on top of the
 * base no-op.
 */
package co.meldalix.android.ui.club.post

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.R
import co.meldalix.android.databinding.ItemPostDetailCommentListReplyBinding
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.club.comment.ClubPostComment
import co.meldalix.android.ui.model.club.comment.ClubPostDetailCommentListItem
import co.meldalix.android.utils.common.media.DlGlide
import co.meldalix.android.utils.common.urlFilterTextView.WebUrlPattern

class ClubPostDetailCommentReplyViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailCommentListAdapter,
    private val binding: ItemPostDetailCommentListReplyBinding
): ClubPostDetailCommentBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        private const val TAG = "ClubPostDetailCommentReplyVH"
    }

    /**
     * Runs once per holder, so every later rebind reuses the same URL color and pattern.
     */
    init {
        binding.commentContent.apply {
            setUrlTextColor(context.getColor(R.color.primary_light))
            setUrlPatterns(listOf(WebUrlPattern()))
        }
    }

    override fun onRelease() {
        super.onRelease()
        binding.commentContent.release()
    }

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailCommentListItem.Reply) {
        binding.vm = vm
        binding.item = item
        binding.lifecycleOwner = this
        val context = binding.root.context

        // Text is rebuilt on each bind, so a recycled row never keeps an older reply's mention
        // span.
        binding.commentContent.apply {
            text = buildMentionedContent(context, item.reply) { mentionedMember ->
                vm.goToMemberProfile(mentionedMember)
            }
            // Link taps reach the view model as a plain string.
            setEventListener({ url ->
                vm.openLink(url.toString())
            })
        }

        // Each image slot is cleared when its value is absent so a recycled row doesn't show the
        // previous reply's image.
        if (item.clubOwnerProfileUrl != null) {
            DlGlide.loadProfile(binding.clubOwnerProfile, item.clubOwnerProfileUrl)
        } else {
            DlGlide.clearImageView(binding.clubOwnerProfile)
        }

        if (item.media != null) {
            DlGlide.loadCommentImage(binding.mediaImageView, item.media)
        } else {
            DlGlide.clearImageView(binding.mediaImageView)
        }

        if (item.sticker != null) {
            DlGlide.loadCommentSticker(binding.stickerImageView, item.sticker)
        } else {
            DlGlide.clearImageView(binding.stickerImageView)
        }

        binding.executePendingBindings()
    }

    /**
     * Prefixes the mentioned member's nickname to the content and makes only that prefix tappable
     * and colored; e.g. nickname "Ann" and content "hi" give "Ann hi" with both spans over indices
     * 0 to 3. Without a mention the content is returned unchanged.
     */
    private fun buildMentionedContent(context: Context, reply: ClubPostComment.Reply, onClickMentioned: (ClubMember) -> Unit): CharSequence {
        val mentionedClubMember = reply.mentionedClubMember
        val content = reply.content
        return if (mentionedClubMember != null) {
            val nickname = mentionedClubMember.nickname
            SpannableString("$nickname $content").apply {
                setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Drops the default link underline; the nickname's color comes from the
                        // separate ForegroundColorSpan.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        onClickMentioned(mentionedClubMember)
                    }
                }, 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(context.getColor(R.color.primary_light)), 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else content
    }
}
