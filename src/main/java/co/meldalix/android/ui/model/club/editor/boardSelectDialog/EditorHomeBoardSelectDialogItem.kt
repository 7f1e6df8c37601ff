/*
 * Pairs one target board with its selection flag and parcels them as the board followed by an int
 * flag.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

import android.os.Parcel
import android.os.Parcelable
import co.meldalix.android.ui.model.club.editor.EditingDataTargetBoard

data class EditorHomeBoardSelectDialogItem(
    val board: EditingDataTargetBoard,
    val isSelected: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditorHomeBoardSelectDialogItem> {

            override fun createFromParcel(source: Parcel): EditorHomeBoardSelectDialogItem {
                // Reads the fields in the order writeToParcel wrote them, and the board read must
                // return a value or !! throws.
                return EditorHomeBoardSelectDialogItem(
                    board = source.readParcelable(EditorHomeBoardSelectDialogItem::class.java.classLoader)!!,
                    isSelected = (source.readInt() != 0),
                )
            }

            override fun newArray(size: Int): Array<EditorHomeBoardSelectDialogItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(board, flags)
            // The flag is written as 1 for selected and 0 otherwise, and reading treats any
            // nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
