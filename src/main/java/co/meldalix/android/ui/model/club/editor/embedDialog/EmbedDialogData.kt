/*
 * Parcelable holder that passes an optional editor cursor position to the embed dialog through
 * Android bundles.
 */
package co.meldalix.android.ui.model.club.editor.embedDialog

import android.os.Parcelable
import co.meldalix.android.ui.model.club.editor.EditorCursorPosition
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmbedDialogData(
    val cursorPosition: EditorCursorPosition?
): Parcelable
