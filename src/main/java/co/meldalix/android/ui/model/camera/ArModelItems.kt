/*
 * Finds an item by matching group id first, then model id; returns null if either lookup misses.
 */
package co.meldalix.android.ui.model.camera

data class ArModelItems(
    val groups: List<ArModelGroupItem>
) {
    fun findArModelItem(arModel: ArModel): ArModelItem? {
        return groups.find { it.group.id == arModel.groupId }
            ?.models?.find { it.model.id == arModel.id }
    }
}
