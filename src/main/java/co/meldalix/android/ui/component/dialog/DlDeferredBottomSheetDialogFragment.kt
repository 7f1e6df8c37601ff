/*
 * Lets a coroutine suspend until the bottom sheet closes and then receive its result. The first
 * completion wins, so the default completions from dismiss or onDismiss change nothing after a
 * result is set.
 */
package co.meldalix.android.ui.component.dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CompletableDeferred

/**
 * A bottom sheet whose result the caller awaits; every dismissal without a result gives
 * defaultResult.
 */
abstract class DlDeferredBottomSheetDialogFragment<T>(
    private val defaultResult: T? = null
) : BottomSheetDialogFragment() {
    private val result = CompletableDeferred<T?>()

    /**
     * Suspends until a result or the default is set, and returns at once on any later call.
     */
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
        result.complete(defaultResult)
    }
}
