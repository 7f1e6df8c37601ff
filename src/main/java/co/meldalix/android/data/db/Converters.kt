/*
 * Lets Room store Instant values as epoch-millisecond Long columns and string lists as JSON text,
 * with null instants passing through as null.
 */
package co.meldalix.android.data.db

import androidx.room.TypeConverter
import co.meldalix.android.utils.serialize.VlumMoshi
import com.squareup.moshi.Types
import org.threeten.bp.Instant

class Converters {
  @TypeConverter
  fun instantFromTimestamp(ts: Long?): Instant? = ts?.let { Instant.ofEpochMilli(it) }

  @TypeConverter
  fun instantToTimestamp(instant: Instant?): Long? = instant?.toEpochMilli()

  // generic lists -> JSON under the hood
  private val listStringType = Types.newParameterizedType(
    MutableList::class.java, String::class.java
  )

  /**
   * Parses with the List<String> type built above, so the elements come back typed as strings.
   */
  @TypeConverter
  fun arrayFromJson(json: String?): List<String> =
    VlumMoshi.fromJson(json, listStringType)

  @TypeConverter
  fun arrayToJson(list: List<String>): String =
    VlumMoshi.moshi.adapter(List::class.java).toJson(list)
}
