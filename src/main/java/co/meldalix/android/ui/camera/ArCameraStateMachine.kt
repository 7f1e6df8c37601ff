/*
 * Drives the AR camera screen from a camera permission check, through an ARCore availability
 * check, to session setup. create returns a StateMachine that starts in Init; the caller fires
 * events and the machine moves between states. On entering any state but Init it calls
 * onStateUpdated, and for most states also a matching method on onStateUpdatedCallback, so the
 * caller can do that stage's work. PermissionRequired and NotAvailable are dead ends until a retry
 * event sends the machine back to the matching check, and every valid transition is logged.
 */
package co.meldalix.android.ui.camera

import co.meldalix.android.ui.model.camera.ArCameraState
import co.meldalix.android.ui.model.camera.ArCameraStateEvent
import co.meldalix.android.ui.model.camera.ArCameraStateSideEffect
import co.meldalix.android.utils.common.log.DlLog
import com.tinder.StateMachine

class ArCameraStateMachine {

    companion object {

        private const val TAG = "ArCameraStateMachine"

        /**
         * An event not declared for the current state is an invalid transition: the state stays,
         * no callback runs, and nothing is logged. For example, Initialize sent while in
         * CheckingPermission is ignored.
         */
        fun create(
            onStateUpdated: (ArCameraState) -> Unit,
            onStateUpdatedCallback: ArCameraStateMachineStateUpdatedCallback
        ): StateMachine<ArCameraState, ArCameraStateEvent, ArCameraStateSideEffect> {
            return StateMachine.create {
                // Init has no onEnter, so neither callback fires for the starting state; the first
                // notification comes only after CheckPermission.
                initialState(ArCameraState.Init)

                state<ArCameraState.Init> {
                    on<ArCameraStateEvent.CheckPermission> {
                        transitionTo(ArCameraState.CheckingPermission)
                    }
                }

                // need to check camera permission
                state<ArCameraState.CheckingPermission> {
                    onEnter { event ->
                        onStateUpdated.invoke(this)
                        // The event is passed on so the callback can tell the first check
                        // (CheckPermission from Init) from a retry (CheckPermissionAgain from
                        // PermissionRequired).
                        onStateUpdatedCallback.onCheckingPermission(event)
                    }

                    // permission granted, check availability next
                    on<ArCameraStateEvent.CheckAvailability> {
                        transitionTo(ArCameraState.CheckingAvailability)
                    }

                    on<ArCameraStateEvent.DenyPermission> {
                        transitionTo(ArCameraState.PermissionRequired)
                    }
                }

                // Only onStateUpdated fires here; the caller must send CheckPermissionAgain to
                // leave this state.
                state<ArCameraState.PermissionRequired> {
                    onEnter {
                        onStateUpdated.invoke(this)
                    }

                    // try again after camera permission is granted
                    on<ArCameraStateEvent.CheckPermissionAgain> {
                        transitionTo(ArCameraState.CheckingPermission)
                    }
                }
                // end of need to check camera permission

                // check arcore availability
                state<ArCameraState.CheckingAvailability> {
                    onEnter {
                        onStateUpdated.invoke(this)
                        onStateUpdatedCallback.onCheckingAvailability()
                    }

                    // arcore is ready to use
                    on<ArCameraStateEvent.Initialize> {
                        transitionTo(ArCameraState.Initializing)
                    }

                    on<ArCameraStateEvent.SetNotAvailable> { event ->
                        transitionTo(ArCameraState.NotAvailable(event.isSupported))
                    }
                }

                // This state carries isSupported, copied from the SetNotAvailable event, and the
                // callback receives the state itself so it can read that flag.
                state<ArCameraState.NotAvailable> {
                    onEnter {
                        onStateUpdated.invoke(this)
                        onStateUpdatedCallback.onNotAvailable(this)
                    }

                    /**
                     * try again to check arcore availability
                     */
                    on<ArCameraStateEvent.CheckAvailabilityAgain> {
                        transitionTo(ArCameraState.CheckingAvailability)
                    }
                }
                // end of check arcore availability

                // init session
                state<ArCameraState.Initializing> {
                    onEnter {
                        onStateUpdated.invoke(this)
                        onStateUpdatedCallback.onInitializing()
                    }

                    on<ArCameraStateEvent.SetInitialized> {
                        transitionTo(ArCameraState.Initialized)
                    }
                }

                // initialized, but not start yet
                state<ArCameraState.Initialized> {
                    // No events are declared for Initialized, so it is terminal: every later event
                    // is rejected as invalid.
                    onEnter {
                        onStateUpdated.invoke(this)
                        onStateUpdatedCallback.onInitialized()
                    }
                }
                // end of init session

                onTransition {
                    // Invalid transitions also reach this listener and are dropped here, so the
                    // log holds only real state changes.
                    val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
                    // For example, Initialize fired in CheckingAvailability logs "transition,
                    // CheckingAvailability -> Initializing, event: Initialize".
                    DlLog.i(
                            TAG,
                            "transition, ${validTransition.fromState::class.java.simpleName} -> " +
                                    "${validTransition.toState::class.java.simpleName}, " +
                                    "event: ${validTransition.event::class.java.simpleName}"
                    )
                }
            }
        }
    }
}
