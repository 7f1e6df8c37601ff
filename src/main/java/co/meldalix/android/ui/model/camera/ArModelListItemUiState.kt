/*
 * Marks a row as selected only when both values exist, their model ids match, and that model is
 * unlocked with its file Ready.
 */
package co.meldalix.android.ui.model.camera

data class ArModelListItemUiState(
    private val item: ArModelListItem? = null,
    private val selectedItem: ArModelItem? = null
) {
    val isSelectedLayoutVisible =
        item != null && selectedItem != null &&
                item.model.id == selectedItem.model.id &&
                item.unlockState is ArModelItemUnlockState.Unlocked &&
                item.fileState is ArModelItemFileState.Ready
}
