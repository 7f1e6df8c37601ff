/*
 * Concrete UI state with an optional typed event and an optional message event, both null by
 * default.
 */
package co.meldalix.android.ui.model

data class DefaultUiState<T : Any>(
    override val event: T? = null,
    override val messageEvent: DefaultUiStateMessageEvent? = null
) : DefaultUiStateBase<T>(
    event = event,
    messageEvent = messageEvent
)
