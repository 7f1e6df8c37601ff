/*
 * Reads and writes AuthedHistory as a JSON object with the keys uid, provider and authedAt. Each
 * value goes to an adapter obtained from the supplied Moshi. fromJson collects fields by their
 * index in options and uses mask0 to track whether authedAt was present. It then calls the plain
 * constructor, or reflects on Kotlin's defaults constructor so that a missing authedAt becomes
 * Instant.now(). The reflected constructor is looked up on first need and cached for later calls.
 */
package co.meldalix.android.ui.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.Instant

internal class AuthedHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthedHistory>() {
  /**
   * The key order here fixes the branch numbers in fromJson: 0 is uid, 1 is provider and 2 is
   * authedAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "provider", "authedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val accountProviderAdapter: JsonAdapter<AccountProvider> =
      moshi.adapter(AccountProvider::class.java, emptySet(), "provider")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "authedAt")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthedHistory>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AuthedHistory").append(')')
    }

  override fun fromJson(reader: JsonReader): AuthedHistory {
    var uid: String? = null
    var provider: AccountProvider? = null
    var authedAt: Instant? = null
    // -1 has every bit set, so each defaultable parameter is marked "use default" until its key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for uid fails at once, instead of being treated as an absent key.
        0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        1 -> provider = accountProviderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("provider", "provider", reader)
        2 -> {
          authedAt = instantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("authedAt", "authedAt", reader)
          // Clear the default-value bit for authedAt (bit 2), i.e. `4.inv()` == -5
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals -5 only when authedAt was read, so every value is known and no reflection is
    // needed. JSON lacking authedAt leaves mask0 at -1 and takes the reflective path below.
    if (mask0 == -5) {
      // The cast holds because the mask bit is cleared only after a non-null read.
      return AuthedHistory(
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
          authedAt = authedAt as Instant
      )
    }
    val localConstructor = constructorRef
    // The defaults constructor takes the declared parameters, then an Int mask, then a
    // marker-typed parameter.
    val constructor: Constructor<AuthedHistory> = localConstructor ?: AuthedHistory::class.java.getDeclaredConstructor(
        String::class.java, AccountProvider::class.java, Instant::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // With the authedAt bit still set, the passed null is replaced by the default Instant.now().
    // The trailing null fills the marker slot.
    return constructor.newInstance(
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        provider ?: throw Util.missingProperty("provider", "provider", reader),
        authedAt,
        mask0,
        null
    )
  }

  /**
   * Writes all three keys in a fixed order, and always includes authedAt.
   */
  override fun toJson(writer: JsonWriter, value_: AuthedHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("provider")
    accountProviderAdapter.toJson(writer, value_.provider)
    writer.name("authedAt")
    instantAdapter.toJson(writer, value_.authedAt)
    writer.endObject()
  }
}
