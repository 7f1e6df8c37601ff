/*
 * Carries the board list for the board-select dialog across a Parcel. It writes the item count
 * first, then each item's own fields in list order, so reading rebuilds the same list.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

import android.os.Parcel
import android.os.Parcelable

data class EditorHomeBoardSelectDialogData(
    val items: List<EditorHomeBoardSelectDialogItem>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditorHomeBoardSelectDialogData> {

            override fun createFromParcel(source: Parcel): EditorHomeBoardSelectDialogData {
                // The count written first tells how many items to read back, so the read order
                // must mirror writeToParcel exactly.
                val boardCount = source.readInt()
                val boards = mutableListOf<EditorHomeBoardSelectDialogItem>().apply {
                    repeat(boardCount) {
                        add(EditorHomeBoardSelectDialogItem.CREATOR.createFromParcel(source))
                    }
                }

                return EditorHomeBoardSelectDialogData(boards)
            }

            override fun newArray(size: Int): Array<EditorHomeBoardSelectDialogData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // An empty list writes only a zero count and reads back as an empty list.
            writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }
    }
}
