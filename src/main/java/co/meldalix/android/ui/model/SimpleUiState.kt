package co.meldalix.android.ui.model

/**
 * Common UI State.
 *
 * @property result Process Result Data
 * @property alertMessage Simple Alert Dialog Message.
 */
data class SimpleUiState<T>(
  override val result: T? = null,
  override val alertMessage: SimpleUiStateAlert? = null,
) : SimpleUiStateBase<T>(result, alertMessage)
