/*
 * Defines a closed set of UI events, each carrying a payload (club id, post, comment or join
 * result) and an optional destination. Every instance gets a fresh random id when it is
 * constructed. Because the hierarchy is sealed, a `when` over VlumEvent can be exhaustive, so
 * adding a subtype makes existing handlers cover it.
 */
package co.meldalix.android.ui.model.event

import co.meldalix.android.ui.model.club.JoinClubResult
import co.meldalix.android.ui.model.club.comment.ClubPostComment
import co.meldalix.android.ui.model.club.post.ClubPostMeta
import java.util.UUID

sealed class VlumEvent {
    /**
     * Set in the base class body, not in the data-class constructors, so it is left out of equals,
     * hashCode, toString and copy. Two events with the same payload compare equal yet have
     * different ids, and copy() gives a new id.
     */
    val id: String = UUID.randomUUID().toString()
    /**
     * Defaults to null in most subtypes; only ClubJoined and ClubLeaved require a non-null value.
     */
    abstract val destination: VlumEventDestination?

    data class ClubHomeRefresh(
        val clubId: String,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubHomePostPagingListPostUpdated(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubHomePostPagingListPostDeleted(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubHomePostPagingListPostHidden(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubHomePostPagingListPostUnhidden(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubNoticePagingListPostUpdated(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class ClubHiddenPostPagingListPostUnhidden(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class PostDetailPostUpdated(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class PostDetailPostHidden(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class PostDetailPostUnhidden(
        val post: ClubPostMeta,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    data class PostDetailCommentDeleted(
        val comment: ClubPostComment,
        override val destination: VlumEventDestination? = null,
    ) : VlumEvent()

    /**
     * Only the Succeeded variant of JoinClubResult fits here, so a failed join cannot be sent as
     * this event.
     */
    data class ClubJoined(
        val result: JoinClubResult.Succeeded,
        override val destination: VlumEventDestination,
    ) : VlumEvent()

    data class ClubLeaved(
        override val destination: VlumEventDestination,
    ) : VlumEvent()
}
