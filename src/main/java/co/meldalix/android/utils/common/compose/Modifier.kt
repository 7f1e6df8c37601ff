/*
 * Adds a tap listener that clears whatever focus the given FocusManager holds.
 */
package co.meldalix.android.utils.common.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Clear Focus when the modified area is tapped
 */
fun Modifier.releaseFocusOnTap(focusManager: FocusManager): Modifier {
    // A Unit key never restarts the handler, so the first focusManager stays captured.
    return pointerInput(Unit) {
        detectTapGestures {
            focusManager.clearFocus()
        }
    }
}
