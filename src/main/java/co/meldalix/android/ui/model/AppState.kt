/*
 * Models the app's lifecycle as a closed set of states, each made through its companion create()
 * because every constructor is private. Each state fixes its isAuthReady flag through a
 * constructor default, so callers can read that flag without matching the concrete state. Only
 * Invalid carries extra data.
 */
package co.meldalix.android.ui.model

sealed class AppState {
    /**
     * True for Authed, Connecting, Connected and NotConnected, and false for Init, Authentication,
     * NotAuthed and Invalid.
     */
    abstract val isAuthReady: Boolean

    /**
     * create() passes no argument, so the default here is the only value isAuthReady takes for
     * this state.
     */
    data class Init private constructor(override val isAuthReady: Boolean = false) : AppState() {
        companion object {
            fun create() = Init()
        }
    }

    data class Authentication private constructor(override val isAuthReady: Boolean = false) :
        AppState() {
        companion object {
            fun create() = Authentication()
        }
    }

    data class Authed private constructor(override val isAuthReady: Boolean = true) : AppState() {
        companion object {
            fun create() = Authed()
        }
    }

    data class NotAuthed private constructor(override val isAuthReady: Boolean = false) :
        AppState() {
        companion object {
            fun create() = NotAuthed()
        }
    }

    data class Connecting private constructor(override val isAuthReady: Boolean = true) :
        AppState() {
        companion object {
            fun create() = Connecting()
        }
    }

    data class Connected private constructor(override val isAuthReady: Boolean = true) : AppState() {
        companion object {
            fun create() = Connected()
        }
    }

    data class NotConnected private constructor(override val isAuthReady: Boolean = true) :
        AppState() {
        companion object {
            fun create() = NotConnected()
        }
    }

    /**
     * reason has no default, so create() must be given one, while isAuthReady keeps its false
     * default.
     */
    data class Invalid private constructor(
        override val isAuthReady: Boolean = false,
        val reason: InvalidReason
    ) : AppState() {
        companion object {
            fun create(reason: InvalidReason) = Invalid(reason = reason)
        }
    }
}
