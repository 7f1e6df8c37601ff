/*
 * Turns three inputs (the typed URL, a request error text and an in-progress flag) into every
 * visible property of the embed-link dialog. URL validity is computed once at construction with
 * the platform web-URL pattern. The error flag, text-area state, button states and buildErrorText
 * all read that result, so each change needs a new state instance.
 */
package co.meldalix.android.ui.model.club.editor.boardSelectDialog

import android.content.Context
import android.util.Patterns
import co.meldalix.android.R
import co.meldalix.android.ui.component.DlTextArea
import co.meldalix.android.ui.model.DefaultUiStateBase
import co.meldalix.android.ui.model.DefaultUiStateMessageEvent

data class EditorEmbedDialogUiState(
    override val event: EditorEmbedDialogUiStateEvent? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null,
    private val urlInput: String = "",
    private val embedRequestErrorText: String? = null,
    private val isEmbedOnProgress: Boolean = false,
) : DefaultUiStateBase<EditorEmbedDialogUiStateEvent>(event, messageEvent) {
    val isLoading: Boolean = isEmbedOnProgress

    private val isUrlValid = this.validateUrl(urlInput)
    /**
     * Blank input never shows the local invalid-URL error, but a request error text still shows.
     */
    val isErrorTextVisible = (urlInput.isNotBlank() && !isUrlValid) || embedRequestErrorText != null
    /**
     * Error comes before progress: with input "abc", the area is ERROR even while embedding.
     */
    val urlTextAreaState = when {
        isErrorTextVisible -> {
            DlTextArea.TextAreaState.ERROR
        }

        isEmbedOnProgress -> {
            DlTextArea.TextAreaState.DISABLED
        }

        else -> {
            DlTextArea.TextAreaState.ENABLED
        }
    }
    val isUrlInputClearButtonVisible = urlInput.isNotBlank()
    val isEmbedButtonEnabled = when {
            // Empty input fails the full-match pattern, so the button stays disabled until a whole
            // URL matches.
            isEmbedOnProgress || !isUrlValid -> {
                false
            }

        else -> {
            true
        }
        }
    val isEmbedButtonLoading = isEmbedOnProgress

    private fun validateUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }

    fun buildErrorText(context: Context): String? {
        return when {
            urlInput.isNotBlank() && !isUrlValid -> {
                context.getString(R.string.editor_embed_dialog_invalid_url_desc)
            }

            else -> {
                embedRequestErrorText
            }
        }
    }
}
