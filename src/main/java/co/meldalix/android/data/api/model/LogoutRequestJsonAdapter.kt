/*
 * Converts LogoutRequest to and from a JSON object through Moshi. fromJson reads each field by its
 * index in options and hands values to String adapters. It also records in mask0 whether fcmToken
 * appeared, then picks a constructor. The plain constructor is used when fcmToken was read.
 * Otherwise the Kotlin defaults constructor is used, found by reflection and cached in
 * constructorRef. toJson writes all three names in a fixed order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [LogoutRequest] in [LogoutRequest.kt].
 */
class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "fcmToken",
      "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fcmToken")

  /**
   * Volatile so that a lookup made on one thread is seen by others. Two threads racing may both
   * look the constructor up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<LogoutRequest>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogoutRequest").append(')') }

  override fun fromJson(reader: JsonReader): LogoutRequest {
    var uid: String? = null
    var fcmToken: String? = null
    var refreshToken: String? = null
    // A set bit means "use the default value". Bit 1 stands for fcmToken, the second constructor
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // uid
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        1 -> {
          // fcmToken
          fcmToken = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, turning -1 into -3, whenever the key is present, even with an explicit
          // null, so the parsed value overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // refreshToken
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "refreshToken", "refreshToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"uid":"u","refreshToken":"r"} leaves mask0 at -1, so the reflective branch runs
    // and the default fills fcmToken. Adding "fcmToken":null makes mask0 -3 and takes this direct
    // branch. A missing uid or refreshToken throws on either path.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LogoutRequest(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          fcmToken = fcmToken,
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
              "refreshToken", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LogoutRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          fcmToken,
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("fcmToken")
    // The fcmToken name is always written. Whether a null value actually appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.fcmToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
