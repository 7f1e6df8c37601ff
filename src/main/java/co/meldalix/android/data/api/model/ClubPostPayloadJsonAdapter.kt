/*
 * Reads and writes ClubPostPayload as a JSON object through Moshi, handing each field to a
 * delegate adapter looked up once when the adapter is built. fromJson collects every known key
 * into a local, keeps track of which defaulted constructor parameters were seen in the bit mask
 * mask0, and then builds the object. If both defaulted keys were present it calls the constructor
 * directly; otherwise it reflects the defaults constructor, caches it in constructorRef, and
 * passes the mask so absent values take their defaults. toJson writes all twenty keys back under
 * the same JSON names that fromJson reads.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

/**
 * The moshi instance is used only while the fields below are initialised, so each delegate adapter
 * is resolved once per instance of this adapter rather than on every read or write.
 */
class ClubPostPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClubPostPayload>() {
  /**
   * selectName returns the position of a key in this list, and fromJson's when branches rely on
   * those positions, so reordering or inserting names here needs the same change there. Two JSON
   * keys differ from their properties: "blockCount" fills contentCount and "hiddenByAuth" fills
   * isMasked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "clubId", "title",
      "author", "isHidden", "isNotice", "isViewed", "isOwnerLiked", "isSubscriptionPost",
      "blockCount", "viewCount", "isLiked", "likeCount", "commentCount", "previewText",
      "previewImage", "hiddenByAuth", "shareUrl", "createdAt", "updatedAt")

  /**
   * One String adapter serves id, clubId, title, previewText and shareUrl; the trailing name only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "author")

  /**
   * Shared by all six Boolean properties, which are passed as primitive booleans to the defaults
   * constructor.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isHidden")

  private val clubPostContentCountResponseAdapter: JsonAdapter<ClubPostContentCountResponse> =
      moshi.adapter(ClubPostContentCountResponse::class.java, emptySet(), "contentCount")

  /**
   * Shared by viewCount, likeCount and commentCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "viewCount")

  /**
   * The nullable adapters for previewImage and updatedAt are the only ones whose null result is
   * stored without throwing.
   */
  private val nullableImagePayloadSafeAdapter: JsonAdapter<ImagePayloadSafe?> =
      moshi.adapter(ImagePayloadSafe::class.java, emptySet(), "previewImage")

  private val clubPostIsMaskedResponseAdapter: JsonAdapter<ClubPostIsMaskedResponse> =
      moshi.adapter(ClubPostIsMaskedResponse::class.java, emptySet(), "isMasked")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "updatedAt")

  @Volatile
  private var constructorRef: Constructor<ClubPostPayload>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ClubPostPayload)"

  /**
   * Each local stays null until its key is read, so null means "not seen". A key that appears
   * twice is simply overwritten, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): ClubPostPayload {
    var id: String? = null
    var clubId: String? = null
    var title: String? = null
    var author: ClubMemberPayload? = null
    var isHidden: Boolean? = null
    var isNotice: Boolean? = null
    var isViewed: Boolean? = null
    var isOwnerLiked: Boolean? = null
    var isSubscriptionPost: Boolean? = null
    var contentCount: ClubPostContentCountResponse? = null
    var viewCount: Int? = null
    var isLiked: Boolean? = null
    var likeCount: Int? = null
    var commentCount: Int? = null
    var previewText: String? = null
    var previewImage: ImagePayloadSafe? = null
    var isMasked: ClubPostIsMaskedResponse? = null
    var shareUrl: String? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    // Starts with every bit set (-1), meaning each defaulted parameter uses its default until its
    // key is seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a non-nullable property an explicit JSON null throws at once via unexpectedNull,
        // which names both the property and its JSON key.
        0 -> id = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> clubId = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("clubId", "clubId", reader)
        2 -> title = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> author = clubMemberPayloadAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("author", "author", reader)
        4 -> isHidden = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
        5 -> isNotice = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isNotice", "isNotice", reader)
        6 -> isViewed = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isViewed", "isViewed", reader)
        7 -> isOwnerLiked = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isOwnerLiked", "isOwnerLiked", reader)
        8 -> isSubscriptionPost = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isSubscriptionPost", "isSubscriptionPost", reader)
        // contentCount is read from the "blockCount" key, so error messages report both names.
        9 -> contentCount = clubPostContentCountResponseAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("contentCount", "blockCount", reader)
        10 -> viewCount = intAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
        11 -> isLiked = booleanAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isLiked", "isLiked", reader)
        12 -> likeCount = intAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
        13 -> commentCount = intAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
        14 -> previewText = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("previewText", "previewText", reader)
        15 -> {
          // Any occurrence of the key, even with a null value, clears bit 15, so an explicit null
          // is passed through instead of the default. Worked example: -1 and 0xffff7fff removes
          // the value 32768 and leaves every other bit set.
          previewImage = nullableImagePayloadSafeAdapter.fromJson(reader)
          // This constructor param has a default value, clear its mask bit
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        // isMasked comes from the "hiddenByAuth" key.
        16 -> isMasked = clubPostIsMaskedResponseAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("isMasked", "hiddenByAuth", reader)
        17 -> shareUrl = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
        18 -> createdAt = instantAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
        19 -> {
          // Clears bit 19 (the value 524288), the position of updatedAt among the constructor
          // parameters, in the same way as previewImage.
          updatedAt = nullableInstantAdapter.fromJson(reader)
          // This constructor param has a default value, clear its mask bit
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key;
          // otherwise the unknown value would be read where a name is expected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller reading an enclosing array or object continues after
    // this payload.
    reader.endObject()
    // The mask equals 0xfff77fff only when bits 15 and 19 are both cleared, that is, when both
    // previewImage and updatedAt appeared. Any missing required key still throws missingProperty,
    // evaluated in argument order, so the first absent one is reported.
    if (mask0 == 0xfff77fff.toInt()) {
      // Every defaulted param was present, call the constructor directly
      return ClubPostPayload(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          author = author ?: throw Util.missingProperty("author", "author", reader),
          isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
          isNotice = isNotice ?: throw Util.missingProperty("isNotice", "isNotice", reader),
          isViewed = isViewed ?: throw Util.missingProperty("isViewed", "isViewed", reader),
          isOwnerLiked = isOwnerLiked ?: throw Util.missingProperty("isOwnerLiked",
              "isOwnerLiked", reader),
          isSubscriptionPost = isSubscriptionPost ?: throw
              Util.missingProperty("isSubscriptionPost", "isSubscriptionPost", reader),
          contentCount = contentCount ?: throw Util.missingProperty("contentCount",
              "blockCount", reader),
          viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
          isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
          likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          commentCount = commentCount ?: throw Util.missingProperty("commentCount",
              "commentCount", reader),
          previewText = previewText ?: throw Util.missingProperty("previewText",
              "previewText", reader),
          previewImage = previewImage,
          isMasked = isMasked ?: throw Util.missingProperty("isMasked", "hiddenByAuth",
              reader),
          shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
              reader),
          updatedAt = updatedAt,
      )
    }

    // Some defaulted params are missing, use the synthetic defaults constructor
    val constructor: Constructor<ClubPostPayload> = this.constructorRef
        ?: ClubPostPayload::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, ClubMemberPayload::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, ClubPostContentCountResponse::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          ImagePayloadSafe::class.java, ClubPostIsMaskedResponse::class.java,
          String::class.java, Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

    // The twenty values are followed by mask0 and a null marker, and their order must match the
    // parameter types given to getDeclaredConstructor. For example, if previewImage is present but
    // updatedAt is absent, mask0 is 0xffff7fff and bit 19 is still set, so the constructor
    // supplies the default for updatedAt and ignores the null passed here. Missing required keys
    // throw before the constructor is invoked.
    return constructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        author ?: throw Util.missingProperty("author", "author", reader),
        isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
        isNotice ?: throw Util.missingProperty("isNotice", "isNotice", reader),
        isViewed ?: throw Util.missingProperty("isViewed", "isViewed", reader),
        isOwnerLiked ?: throw Util.missingProperty("isOwnerLiked", "isOwnerLiked", reader),
        isSubscriptionPost ?: throw Util.missingProperty("isSubscriptionPost",
            "isSubscriptionPost", reader),
        contentCount ?: throw Util.missingProperty("contentCount", "blockCount", reader),
        viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
        isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
        likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        commentCount ?: throw Util.missingProperty("commentCount", "commentCount", reader),
        previewText ?: throw Util.missingProperty("previewText", "previewText", reader),
        previewImage,
        isMasked ?: throw Util.missingProperty("isMasked", "hiddenByAuth", reader),
        shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt,
        mask0,
        null,
    )
  }

  /**
   * Writes the keys in a fixed order, using "blockCount" and "hiddenByAuth" so the output can be
   * read back by fromJson. previewImage and updatedAt go through the nullable adapters, so a null
   * in either is handed to the writer rather than rejected.
   */
  override fun toJson(writer: JsonWriter, value_: ClubPostPayload?) {
    // A null payload itself is refused; callers needing that must wrap this adapter with nullSafe
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("author")
    clubMemberPayloadAdapter.toJson(writer, value_.author)
    writer.name("isHidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("isNotice")
    booleanAdapter.toJson(writer, value_.isNotice)
    writer.name("isViewed")
    booleanAdapter.toJson(writer, value_.isViewed)
    writer.name("isOwnerLiked")
    booleanAdapter.toJson(writer, value_.isOwnerLiked)
    writer.name("isSubscriptionPost")
    booleanAdapter.toJson(writer, value_.isSubscriptionPost)
    // contentCount is written under "blockCount" to match the key fromJson reads.
    writer.name("blockCount")
    clubPostContentCountResponseAdapter.toJson(writer, value_.contentCount)
    writer.name("viewCount")
    intAdapter.toJson(writer, value_.viewCount)
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value_.isLiked)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("commentCount")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("previewText")
    stringAdapter.toJson(writer, value_.previewText)
    writer.name("previewImage")
    nullableImagePayloadSafeAdapter.toJson(writer, value_.previewImage)
    // isMasked is written under "hiddenByAuth", mirroring option index 16 in fromJson.
    writer.name("hiddenByAuth")
    clubPostIsMaskedResponseAdapter.toJson(writer, value_.isMasked)
    writer.name("shareUrl")
    stringAdapter.toJson(writer, value_.shareUrl)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableInstantAdapter.toJson(writer, value_.updatedAt)
    // Closes the object opened at the start; every name written above has exactly one value
    // written after it, which the writer requires before endObject.
    writer.endObject()
  }
}
