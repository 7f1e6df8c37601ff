/*
 * Wraps a model with its unlock and file states, plus an optional transform.
 */
package co.meldalix.android.ui.model.camera

data class ArModelItem(
    val model: ArModel,
    val unlockState: ArModelItemUnlockState,
    val fileState: ArModelItemFileState,
    val transform: ArModelTransform? = null,
)
