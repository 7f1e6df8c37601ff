/*
 * Gives plain dialogs the same awaitable result as the bottom-sheet variant: the first completion
 * of the deferred wins and later ones are ignored.
 */
package co.meldalix.android.ui.component.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CompletableDeferred

/**
 * A dialog whose result the caller awaits; every dismissal without a result gives
 * defaultResult.
 */
abstract class DlDeferredDialogFragment<T>(
    private val defaultResult: T? = null
) : DialogFragment() {
    private val result = CompletableDeferred<T?>()

    suspend fun awaitDismissed(): T? = result.await()

    fun dismiss(result: T) {
        this.result.complete(result)
        dismiss()
    }

    override fun dismiss() {
        result.complete(defaultResult)
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers dismissals that never pass through dismiss(), such as back press or an outside
        // tap, so awaiters resume then too.
        result.complete(defaultResult)
    }
}
