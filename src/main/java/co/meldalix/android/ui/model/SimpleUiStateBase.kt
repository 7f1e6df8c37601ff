/*
 * Base for UI states holding a nullable result and alert message.
 */
package co.meldalix.android.ui.model

abstract class SimpleUiStateBase<T>(
  open val result: T?,
  open val alertMessage: SimpleUiStateAlert?,
)
