/*
 * Carries the ids that pick out a post, a comment on it, or a reply to a comment, plus a nullable
 * origin value, as a Parcelable so it can travel through a Bundle or Intent. Each subclass writes
 * its string ids in declaration order and then the origin. Its CREATOR reads them back in exactly
 * that order. Any change to the fields has to be made in both writeToParcel and createFromParcel.
 */
package co.meldalix.android.ui.model.club.post.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over a target can cover Post, Comment and Reply with no else
 * branch.
 */
sealed class ClubPostDetailTarget : Parcelable {
    abstract val postId: String
    abstract val from: ClubPostDetailFrom?

    data class Post(
        override val postId: String,
        override val from: ClubPostDetailFrom?
    ): ClubPostDetailTarget() {
        override fun describeContents(): Int {
            return 0
        }

        // Whatever is written here must be read back in the same order by createFromParcel.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(postId)
            // A null origin is written as a null marker, and readParcelable returns null for it.
            out.writeParcelable(from, flags)
        }

        companion object CREATOR : Parcelable.Creator<Post> {
            /**
             * readString()!! throws if the string was null, but the ids are non-null properties,
             * so every value written here is non-null.
             */
            override fun createFromParcel(parcel: Parcel): Post {
                return Post(
                    parcel.readString()!!,
                    parcel.readParcelable(this::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Comment(
        override val postId: String,
        val commentId: String,
        override val from: ClubPostDetailFrom?
    ): ClubPostDetailTarget() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order postId, commentId, then origin must match the reads in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(postId)
            out.writeString(commentId)
            out.writeParcelable(from, flags)
        }

        companion object CREATOR: Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment {
                return Comment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(this::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Reply(
        override val postId: String,
        val commentId: String,
        val replyId: String,
        override val from: ClubPostDetailFrom?
    ): ClubPostDetailTarget() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * All three ids are plain strings, so a mismatched order between write and read would not
         * fail. It would silently swap the ids.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(postId)
            out.writeString(commentId)
            out.writeString(replyId)
            out.writeParcelable(from, flags)
        }

        companion object CREATOR: Parcelable.Creator<Reply> {
            override fun createFromParcel(parcel: Parcel): Reply {
                return Reply(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(this::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Reply?> {
                return arrayOfNulls(size)
            }
        }
    }
}
