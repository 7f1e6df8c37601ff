/*
 * Outcome of submitting feedback: success, or failure with an optional description.
 */
package co.meldalix.android.ui.model.setting

sealed class SubmitFeedbackResult {

    object Succeeded : SubmitFeedbackResult()

    data class Failed(val description: String? = null) : SubmitFeedbackResult()
}
