/*
 * Holds a comment draft: text plus an optional media item and an optional sticker. It decides
 * whether the draft can be submitted and whether a sticker may be set. Parceling is written by
 * hand, so writeToParcel and CREATOR must keep the same field order: content, media, then an int
 * flag followed by the sticker's own fields when the flag is 1.
 */
package co.meldalix.android.ui.model.club.comment

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.sticker.Sticker

data class CommentEditingData(
    val content: String = "",
    val media: ConfigurableMedia? = null,
    val sticker: Sticker? = null
) : Parcelable {
    val hasAttachment: Boolean
        get() = media != null ||
                sticker != null

    fun isValid(): Boolean {
        // Whitespace-only text passes if there is an attachment, so "  " with a sticker is valid
        // and "  " alone is not.
        return content.isNotBlank() || hasAttachment
    }

    fun isStickerUpdatable(): Boolean {
        // A sticker can be set or changed only while no media is attached.
        return media == null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(content)
            writeParcelable(media, flags)
            // The int marker tells the reader whether sticker fields follow, since the sticker
            // writes itself directly instead of through writeParcelable.
            if (sticker != null) {
                writeInt(1)
                sticker.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentEditingData> =
            object : Parcelable.Creator<CommentEditingData> {
                override fun createFromParcel(source: Parcel): CommentEditingData {
                    return CommentEditingData(
                        source.readString()!!,
                        source.readParcelable(CommentEditingData::class.java.classLoader),
                        source.readInt().takeIf { it != 0 }?.let { Sticker.CREATOR.createFromParcel(source) }
                    )
                }

                override fun newArray(size: Int): Array<CommentEditingData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
