/*
 * Holds a full club post (metadata, body blocks and attachments) and converts it to editor input.
 * Conversion needs an unmasked body, because a Masked body makes toEditingData throw
 * IllegalStateException through error().
 */
package co.meldalix.android.ui.model.club.post

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.ui.model.club.editor.EditingData
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard
import co.meldalix.android.ui.model.club.post.attachment.ClubPostAttachment

data class ClubPost(
    val meta: ClubPostMeta,
    val content: ClubPostProperty<List<ArticleBlock.Remote>>,
    val attachments: ClubPostProperty<List<ClubPostAttachment>>
) {

    fun toEditingData(): EditingData {
        val content = when(val content = content) {
            is ClubPostProperty.Masked -> error("invalid content, masked")
            is ClubPostProperty.Property -> content.value
         }
        return EditingData(
            title = meta.title,
            blocks = content,
            targetBoard = if (meta.isSubscriptionPost) {
                EditingDataTargetBoard.Subscription
            } else {
                EditingDataTargetBoard.Default(meta.isNotice)
            }
        )
    }
}
