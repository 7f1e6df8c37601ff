/*
 * Holds the editor title row's state: the input text style follows the title, and the hint text is
 * shown only when isHintVisible is set.
 */
package co.meldalix.android.ui.model.club.editor

import android.content.Context
import co.meldalix.android.R
import co.meldalix.android.utils.common.extension.TextStyle

data class EditorTitleItemUiState(
    val title: String,
    val isInputEnabled: Boolean,
    val isHintVisible: Boolean,
) {
    /**
     * Whitespace-only titles count as blank, so they stay NORMAL.
     */
    val inputTextStyle: TextStyle = if (title.isNotBlank()) {
        TextStyle.BOLD
    }
    else {
        TextStyle.NORMAL
    }

    fun buildHintText(context: Context): String {
        return if (isHintVisible) {
            context.getString(R.string.editor_title_input_hint)
        }
        else {
            ""
        }
    }
}
