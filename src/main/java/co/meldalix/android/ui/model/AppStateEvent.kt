/*
 * Lists the events that can be sent about app state. Most are singleton objects, while
 * Authenticate, Reconnect and SetInvalid carry data.
 */
package co.meldalix.android.ui.model

sealed class AppStateEvent {
    object InitialAuthenticate : AppStateEvent()
    data class Authenticate(val token: Token) : AppStateEvent()
    object SetAuthenticated : AppStateEvent()
    object Unauthenticate : AppStateEvent()
    object SetUnauthenticated : AppStateEvent()
    object Connect : AppStateEvent()
    object SetConnected : AppStateEvent()
    /**
     * hasNetworkCapability is nullable and defaults to null, so a Reconnect can be sent without
     * stating network capability.
     */
    data class Reconnect(val hasNetworkCapability: Boolean? = null) : AppStateEvent()
    object SetNotConnected : AppStateEvent()
    data class SetInvalid(val reason: InvalidReason) : AppStateEvent()
}
