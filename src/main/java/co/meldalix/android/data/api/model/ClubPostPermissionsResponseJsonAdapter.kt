/*
 * Converts ClubPostPermissionsResponse to and from JSON. fromJson walks the object, matching keys
 * by index against a fixed options table. toJson writes both booleans back, delete first and then
 * hide.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubPostPermissionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubPostPermissionsResponse>() {
  /**
   * selectName returns 0 or 1 in this order, so reordering these names would swap delete and hide.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "hide")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "delete")

  override fun toString(): String = "GeneratedJsonAdapter(ClubPostPermissionsResponse)"

  override fun fromJson(reader: JsonReader): ClubPostPermissionsResponse {
    // These locals start as null so that, after the loop, null means the key never appeared.
    var delete: Boolean? = null
    var hide: Boolean? = null
    reader.beginObject()
    // For {"delete":true,"x":1,"hide":false}, the unknown key x is skipped and both flags are
    // read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of defaulting to false.
        0 -> delete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delete",
            "delete", reader)
        1 -> hide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hide", "hide",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty. If a key repeats, the last value read is kept.
    return ClubPostPermissionsResponse(
        delete = delete ?: throw Util.missingProperty("delete", "delete", reader),
        hide = hide ?: throw Util.missingProperty("hide", "hide", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClubPostPermissionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    booleanAdapter.toJson(writer, value_.delete)
    writer.name("hide")
    booleanAdapter.toJson(writer, value_.hide)
    writer.endObject()
  }
}
