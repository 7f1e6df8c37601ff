/*
 * Models a club post comment and its replies as two Parcelable variants of one sealed type. Each
 * variant writes its fields to a Parcel by hand, and its CREATOR must read them back in exactly
 * the same order. A Comment writes a reply count followed by each reply, using Reply's own writer
 * and creator, so the two formats have to change together. The nullable sticker and mentioned
 * member get an explicit 0/1 presence flag, while media and the timestamps rely on the Parcel's
 * own null handling.
 */
package co.meldalix.android.ui.model.club.comment

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.Media
import co.meldalix.android.ui.model.club.ClubMember
import co.meldalix.android.ui.model.sticker.Sticker
import org.threeten.bp.Instant

/**
 * Holds the fields both variants share, so code can read author, likes or timestamps without
 * checking which subtype it has; Comment and Reply are the only subtypes.
 */
sealed class ClubPostComment : Parcelable {
    abstract val id: String
    abstract val content: String
    abstract val media: Media?
    abstract val sticker: Sticker?
    abstract val author: ClubMember
    abstract val isLiked: Boolean
    abstract val isOwnerLiked: Boolean
    abstract val isDeleted: Boolean
    abstract val likeCount: Int
    abstract val createdAt: Instant
    abstract val updatedAt: Instant?

    data class Comment(
        override val id: String,
        override val content: String,
        override val media: Media? = null,
        override val sticker: Sticker? = null,
        override val author: ClubMember,
        override val isLiked: Boolean,
        override val isOwnerLiked: Boolean,
        override val isDeleted: Boolean,
        override val likeCount: Int,
        override val createdAt: Instant,
        override val updatedAt: Instant? = null,
        val replies: List<Reply>,
    ) : ClubPostComment() {

        override fun describeContents(): Int = 0

        // The write order here is the wire format: every read in CREATOR follows it field for
        // field, and adding, removing or reordering one write without the matching read shifts
        // every later read.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(content)
            dest.writeParcelable(media, flags)
            // The sticker is written through its own writeToParcel, which cannot record a null, so
            // a 0 means absent and a 1 means a sticker record follows; the reader skips the record
            // on 0.
            if (sticker == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                sticker.writeToParcel(dest, flags)
            }
            // The author has no presence flag because the type is non-null; the reader always
            // calls ClubMember.CREATOR at this position.
            author.writeToParcel(dest, flags)
            // Each boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (isLiked) 1 else 0)
            dest.writeInt(if (isOwnerLiked) 1 else 0)
            dest.writeInt(if (isDeleted) 1 else 0)
            dest.writeInt(likeCount)
            dest.writeSerializable(createdAt)
            // updatedAt may be null here, and the reader restores it with a nullable cast.
            dest.writeSerializable(updatedAt)
            // The count comes first so the reader can size its list: two replies write 2 followed
            // by two Reply records, and an empty list writes 0 and nothing else.
            dest.writeInt(replies.size)
            replies.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment {
                // The non-null assertions throw if a string slot was written as null; id and
                // content are non-null, so the writer never puts a null there.
                return Comment(
                    id = parcel.readString()!!,
                    content = parcel.readString()!!,
                    media = parcel.readParcelable(Comment::class.java.classLoader),
                    sticker = if (parcel.readInt() == 0) null else Sticker.CREATOR.createFromParcel(parcel),
                    author = ClubMember.CREATOR.createFromParcel(parcel),
                    isLiked = parcel.readInt() != 0,
                    isOwnerLiked = parcel.readInt() != 0,
                    isDeleted = parcel.readInt() != 0,
                    likeCount = parcel.readInt(),
                    createdAt = parcel.readSerializable() as Instant,
                    updatedAt = parcel.readSerializable() as Instant?,
                    replies = List(parcel.readInt()) {
                        // Each call consumes exactly the bytes that Reply.writeToParcel produced,
                        // so the reader stays aligned for the next reply.
                        Reply.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Reply(
        override val id: String,
        override val content: String,
        override val media: Media? = null,
        override val sticker: Sticker? = null,
        override val author: ClubMember,
        override val isLiked: Boolean,
        override val isOwnerLiked: Boolean,
        override val isDeleted: Boolean,
        override val likeCount: Int,
        override val createdAt: Instant,
        override val updatedAt: Instant? = null,
        val parentCommentId: String,
        val mentionedClubMember: ClubMember? = null,
    ) : ClubPostComment() {

        override fun describeContents(): Int = 0

        /**
         * Mirrors Comment's writer through updatedAt, then writes parentCommentId and the flagged
         * mentioned member where Comment writes its replies.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(content)
            dest.writeParcelable(media, flags)
            if (sticker == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                sticker.writeToParcel(dest, flags)
            }
            author.writeToParcel(dest, flags)
            dest.writeInt(if (isLiked) 1 else 0)
            dest.writeInt(if (isOwnerLiked) 1 else 0)
            dest.writeInt(if (isDeleted) 1 else 0)
            dest.writeInt(likeCount)
            dest.writeSerializable(createdAt)
            dest.writeSerializable(updatedAt)
            dest.writeString(parentCommentId)
            // Same 0/1 presence flag as the sticker, because the member is written through its own
            // writeToParcel.
            if (mentionedClubMember == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                mentionedClubMember.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Reply> {
            /**
             * Reads in the writer's order; the final flag decides whether a ClubMember record
             * follows or the mentioned member stays null.
             */
            override fun createFromParcel(parcel: Parcel): Reply {
                return Reply(
                    id = parcel.readString()!!,
                    content = parcel.readString()!!,
                    media = parcel.readParcelable(Reply::class.java.classLoader),
                    sticker = if (parcel.readInt() == 0) null else Sticker.CREATOR.createFromParcel(
                        parcel
                    ),
                    author = ClubMember.CREATOR.createFromParcel(parcel),
                    isLiked = parcel.readInt() != 0,
                    isOwnerLiked = parcel.readInt() != 0,
                    isDeleted = parcel.readInt() != 0,
                    likeCount = parcel.readInt(),
                    createdAt = parcel.readSerializable() as Instant,
                    updatedAt = parcel.readSerializable() as Instant?,
                    parentCommentId = parcel.readString()!!,
                    mentionedClubMember = if (parcel.readInt() == 0) null else ClubMember.CREATOR.createFromParcel(
                        parcel
                    ),
                )
            }

            override fun newArray(size: Int): Array<Reply?> {
                return arrayOfNulls(size)
            }
        }
    }
}
