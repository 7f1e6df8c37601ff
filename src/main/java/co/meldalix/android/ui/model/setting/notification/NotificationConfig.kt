/*
 * Holds notification settings as groups of items. Lookup and replacement both match items by id
 * and never change the existing lists; updates build new copies.
 */
package co.meldalix.android.ui.model.setting.notification

data class NotificationConfig(val items: List<NotificationConfigGroup>) {
    fun findItem(id: String): NotificationConfigItem? {
        items.forEach { group ->
            group.items.forEach { item ->
                if (item.id == id) {
                    return item
                }
            }
        }
        return null
    }

    fun copyWithUpdatedItem(item: NotificationConfigItem): NotificationConfig {
        return copy(items = items.map { group ->
            group.copy(items = group.items.map {
                // Every item with the same id is replaced, including duplicates in other groups;
                // an unknown id yields an equal copy.
                if (item.id == it.id) item else it
            })
        })
    }
}
