/*
 * Builds the app's lifecycle state machine using Tinder's StateMachine library: Init leads to
 * Authentication, which leads to Authed or NotAuthed, and Authed leads through Connecting to
 * Connected, NotConnected or Invalid. On entering any state except Init, the machine reports that
 * state through onStateUpdated, and Authentication, Authed, Connecting and Connected also notify
 * the callback object. Callers drive the machine by sending events. An event the current state
 * does not declare leaves the state unchanged and produces an invalid transition, which is not
 * logged.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.AppState
import co.meldalix.android.ui.model.AppStateEvent
import co.meldalix.android.ui.model.AppStateSideEffect
import co.meldalix.android.utils.common.log.DlLog
import com.tinder.StateMachine

class AppStateMachine {
    companion object {
        private const val TAG: String = "AppStateMachine"

        /**
         * Each call returns a new, independent machine that starts in Init.
         */
        fun create(
            onStateUpdated: (appState: AppState) -> Unit,
            onStateUpdatedCallback: AppStateMachineStateUpdatedCallback
        ): StateMachine<AppState, AppStateEvent, AppStateSideEffect> {
            return StateMachine.create {
                // Init has no onEnter handler, so neither callback sees the starting state.
                initialState(AppState.Init.create())
                state<AppState.Init> {
                    on<AppStateEvent.InitialAuthenticate> {
                        transitionTo(AppState.Authentication.create())
                    }
                }

                state<AppState.Authentication> {
                    onEnter {
                        // The state is published through onStateUpdated before the callback runs,
                        // and the same order is used in every state.
                        onStateUpdated(this)
                        // it is the event that caused entry here: InitialAuthenticate,
                        // Unauthenticate or Authenticate.
                        onStateUpdatedCallback.onAuthentication(it)
                    }
                    on<AppStateEvent.SetAuthenticated> { transitionTo(AppState.Authed.create()) }
                    on<AppStateEvent.SetUnauthenticated> {
                        transitionTo(AppState.NotAuthed.create())
                    }
                }

                state<AppState.Authed> {
                    onEnter {
                        onStateUpdated(this)
                        onStateUpdatedCallback.onAuthed()
                    }
                    on<AppStateEvent.Unauthenticate> {
                        transitionTo(AppState.Authentication.create())
                    }
                    on<AppStateEvent.Connect> { transitionTo(AppState.Connecting.create()) }
                }

                state<AppState.NotAuthed> {
                    onEnter {
                        onStateUpdated(this)
                    }
                    on<AppStateEvent.Authenticate> {
                        transitionTo(AppState.Authentication.create())
                    }
                }

                state<AppState.Connecting> {
                    onEnter { event ->
                        onStateUpdated(this)
                        // event is Connect when coming from Authed, or Reconnect when coming from
                        // Connected or NotConnected.
                        onStateUpdatedCallback.onConnecting(event)
                    }
                    on<AppStateEvent.SetConnected> { transitionTo(AppState.Connected.create()) }
                    on<AppStateEvent.SetNotConnected> {
                        transitionTo(
                            AppState.NotConnected.create()
                        )
                    }
                    on<AppStateEvent.SetInvalid> {
                        // The reason carried by SetInvalid is stored in the new Invalid state.
                        transitionTo(AppState.Invalid.create(it.reason))
                    }
                }

                state<AppState.Connected> {
                    onEnter {
                        onStateUpdated(this)
                        onStateUpdatedCallback.onConnected()
                    }
                    on<AppStateEvent.Unauthenticate> {
                        transitionTo(
                            AppState.Authentication.create()
                        )
                    }
                    on<AppStateEvent.Reconnect> { transitionTo(AppState.Connecting.create()) }
                }

                state<AppState.NotConnected> {
                    onEnter {
                        onStateUpdated(this)
                    }
                    on<AppStateEvent.Unauthenticate> {
                        transitionTo(
                            AppState.Authentication.create()
                        )
                    }
                    on<AppStateEvent.Reconnect> { transitionTo(AppState.Connecting.create()) }
                }

                // Invalid declares no events, so once it is entered, every later event is an
                // invalid transition and the machine stays here.
                state<AppState.Invalid> {
                    onEnter {
                        onStateUpdated(this)
                    }
                }

                onTransition {
                    // Invalid transitions are dropped here without logging.
                    val onTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
                    // Logs only simple class names, for example "appState transition, event:
                    // Connect, Authed -> Connecting".
                    DlLog.i(
                        TAG,
                        "appState transition, event: ${onTransition.event::class.java.simpleName}, " +
                                "${onTransition.fromState::class.java.simpleName} -> ${onTransition.toState::class.java.simpleName}"
                    )
                }
            }
        }
    }
}
