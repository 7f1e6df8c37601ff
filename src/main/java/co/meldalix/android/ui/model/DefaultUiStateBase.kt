/*
 * Base for UI states holding an optional typed event and message event.
 */
package co.meldalix.android.ui.model

abstract class DefaultUiStateBase<T : Any>(
    open val event: T?,
    open val messageEvent: DefaultUiStateMessageEvent?
)
