/*
 * Defines a Room row in key_value_table that stores one JSON-encoded value under a string key,
 * stamped with the time the row object was built. The companion holds the key names used with this
 * table and a helper that serializes a value with the shared Moshi instance and wraps it in a row.
 */
package co.meldalix.android.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.meldalix.android.utils.serialize.VlumMoshi
import org.threeten.bp.Instant

@Entity(tableName = "key_value_table")
data class KeyValueEntity(
    @PrimaryKey val key: String,
    val valueJson: String,
    val updatedAt: Instant = Instant.now(),
) {
    companion object {
        const val LastAuthedHistory = "lastAuthedHistory"

        const val ArCameraTooltipHideUntil = "arCameraTooltipHideUntil"

        const val RequestNotificationPermissionSkipUntil = "requestNotificationPermissionSkipUntil"

        const val EditorTutorialHideUntil = "editorTutorialHideUntil"
        const val EditorEmbedTooltipHideUntil = "editorEmbedTooltipHideUntil"

        const val CommentAddMediaTooltipHideUntil = "commentAddMediaTooltipHideUntil"
        const val CommentAddStickerTooltipHideUntil = "commentAddStickerTooltipHideUntil"

        /**
         * The adapter is looked up from the raw class of reified T, so type arguments of T play no
         * part in the lookup. updatedAt takes its default of Instant.now().
         */
        inline fun <reified T : Any> create(key: String, value: T): KeyValueEntity {
            val json = VlumMoshi.moshi.adapter<T>(T::class.java).toJson(value)
            return KeyValueEntity(key = key, valueJson = json)
        }
    }
}
