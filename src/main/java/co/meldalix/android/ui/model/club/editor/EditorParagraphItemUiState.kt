/*
 * Holds paragraph editor input state and resolves the hint text from resources on demand.
 */
package co.meldalix.android.ui.model.club.editor

import android.content.Context
import co.meldalix.android.R

data class EditorParagraphItemUiState(
    val text: String,
    val isInputEnabled: Boolean,
    val isHintVisible: Boolean,
) {

    fun buildHintText(context: Context): String {

        // A hidden hint yields an empty string, not null.
        return if (isHintVisible) {

            context.getString(R.string.editor_content_input_hint)
        }
        else {

            ""
        }
    }
}
