/*
 * Holds a club post being written or edited: its generated id, title, ordered blocks and target
 * board, plus a block lookup and the media slots left. hasSameContent compares drafts without the
 * id.
 */
package co.meldalix.android.ui.model.club.editor

import co.meldalix.android.ui.model.article.ArticleBlock
import co.meldalix.android.utils.common.log.DlLog
import java.util.UUID

internal const val MAX_MEDIA_FILE_COUNT = 10

/**
 * 동호회 게시글 작성 및 수정 중인 Post 데이터
 */
data class EditingData(
    val id: String = UUID.randomUUID().toString(),
    val title: String = "",
    val blocks: List<ArticleBlock> = emptyList(),
    val targetBoard: EditingDataTargetBoard = EditingDataTargetBoard.Default()
) {
    /**
     * Local blocks are keyed by localId, remote ones by id and any other kind by Unit; when a key
     * repeats, the later block replaces the earlier one.
     */
    val blockMap: Map<Any, ArticleBlock> by lazy {
        buildMap {
            blocks.forEach { block ->
                put(
                    key = when (block) {
                        is ArticleBlock.Local -> block.localId
                        is ArticleBlock.Remote -> block.id
                        else -> Unit
                    },
                    value = block
                )
            }
        }
    }
    /**
     * Set at construction, so 3 media blocks leave 10 - 3 = 7.
     */
    val remainingMediaFileBlockCount = MAX_MEDIA_FILE_COUNT - getMediaFileBlockCount()

    infix fun hasSameContent(target: EditingData): Boolean {
        DlLog.d("EditingData", "hasSameContent, $this, $target")

        return title == target.title &&
                blocks == target.blocks &&
                targetBoard == target.targetBoard
    }

    private fun getMediaFileBlockCount() = blocks.count { block ->
        ArticleBlock.checkMediaFileBlock(block)
    }
}
