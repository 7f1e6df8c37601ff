/*
 * Builds a Tinder StateMachine that orders the explore home's startup dialogs: a notification
 * permission check, an optional permission dialog, an app update check, an optional update dialog,
 * then completion. Each state after Init reports itself through onStateUpdated on entry. All of
 * them except Completed also call the matching callback method, so the caller does the actual work
 * and then fires the next event. An event the current state does not handle leaves the state
 * unchanged.
 */
package co.meldalix.android.ui.model.explore

import co.meldalix.android.utils.common.log.DlLog
import com.tinder.StateMachine

class ExploreHomeShowDialogStateMachine {

    companion object {
        private const val TAG = "ExploreHomeShowDialogStateMachine"

        /**
         * Each call builds a separate machine. On every entry, onStateUpdated runs before the
         * callback method, so an observer sees the new state before the callback reacts to it.
         */
        fun create(
            onStateUpdated: (ExploreHomeShowDialogState) -> Unit,
            onStateUpdatedCallback: ExploreHomeShowDialogStateMachineCallback,
        ): StateMachine<
            ExploreHomeShowDialogState,
            ExploreHomeShowDialogStateEvent,
            ExploreHomeShowDialogStateSideEffect,
            > = StateMachine.create {
            initialState(ExploreHomeShowDialogState.Init)
            // Init has no enter handler, so it is never reported to onStateUpdated or the
            // callback.
            state<ExploreHomeShowDialogState.Init> {
                // This is the only way out of Init, so CheckNotificationPermission must be the
                // first event sent.
                on<ExploreHomeShowDialogStateEvent.CheckNotificationPermission> {
                    transitionTo(
                        ExploreHomeShowDialogState.CheckingNotificationPermission
                    )
                }
            }
            state<ExploreHomeShowDialogState.CheckingNotificationPermission> {
                onEnter {
                    onStateUpdated(this)
                    onStateUpdatedCallback.onCheckingNotificationPermission()
                }
                on<ExploreHomeShowDialogStateEvent.ShowNotificationPermissionDialog> {
                    transitionTo(
                        ExploreHomeShowDialogState.ShowingNotificationPermissionDialog
                    )
                }
                on<ExploreHomeShowDialogStateEvent.CheckAppUpdate> {
                    transitionTo(
                        ExploreHomeShowDialogState.CheckingAppUpdate
                    )
                }
            }
            state<ExploreHomeShowDialogState.ShowingNotificationPermissionDialog> {
                onEnter {
                    onStateUpdated(this)
                    onStateUpdatedCallback.onShowingNotificationPermissionDialog()
                }
                on<ExploreHomeShowDialogStateEvent.CheckAppUpdate> {
                    transitionTo(
                        ExploreHomeShowDialogState.CheckingAppUpdate
                    )
                }
            }
            state<ExploreHomeShowDialogState.CheckingAppUpdate> {
                onEnter {
                    onStateUpdated(this)
                    onStateUpdatedCallback.onCheckingAppUpdate()
                }
                on<ExploreHomeShowDialogStateEvent.ShowAppUpdateDialog> {
                    transitionTo(
                        ExploreHomeShowDialogState.ShowingAppUpdateDialog
                    )
                }
                on<ExploreHomeShowDialogStateEvent.Complete> {
                    transitionTo(
                        ExploreHomeShowDialogState.Completed
                    )
                }
            }
            state<ExploreHomeShowDialogState.ShowingAppUpdateDialog>{
                onEnter {
                    onStateUpdated(this)
                    onStateUpdatedCallback.onShowingAppUpdateDialog()
                }
                on<ExploreHomeShowDialogStateEvent.Complete> {
                    transitionTo(
                        ExploreHomeShowDialogState.Completed
                    )
                }
            }
            // Completed is the final state: it declares no events, so it never changes. Only
            // onStateUpdated runs on entry.
            state<ExploreHomeShowDialogState.Completed> {
                onEnter {
                    onStateUpdated(this)
                }
            }

            onTransition {
                // Only valid transitions are logged. Events that the current state does not handle
                // produce no log line.
                if(it is StateMachine.Transition.Valid){
                    DlLog.i(TAG, "state transition, event: ${it.event::class.java.simpleName}, ${it.fromState::class.java.simpleName} -> ${it.toState::class.java.simpleName}")
                }
            }
        }
    }
}
