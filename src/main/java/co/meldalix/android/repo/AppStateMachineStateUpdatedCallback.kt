/*
 * Callbacks for app state updates. The connecting and authentication callbacks receive the
 * triggering AppStateEvent, while connected and authed receive nothing.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.AppStateEvent

interface AppStateMachineStateUpdatedCallback {
    fun onConnected()
    fun onConnecting(event: AppStateEvent)
    fun onAuthentication(event: AppStateEvent)
    fun onAuthed()
}
