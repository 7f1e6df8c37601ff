/*
 * Converts the JSON object for a club post to and from FetchClubPostResponse using Moshi. When
 * reading, each key is matched against a fixed table of names. Its value is decoded by one of the
 * per-type adapters built once from the given Moshi and held in a local variable until the object
 * closes. Two keys, previewImage and updatedAt, may be null or absent, and a bitmask records
 * whether they were seen; that mask chooses between the plain constructor and a default-argument
 * constructor found by reflection. When writing, all 24 keys are emitted in one fixed order, under
 * their JSON names where these differ from the property names.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

/**
 * The adapter keeps no per-call state; only the reflectively found constructor is cached in a
 * field, so one instance can be reused for many reads and writes.
 */
class FetchClubPostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FetchClubPostResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the case numbers in
   * fromJson depend on this exact order. Three JSON names differ from the property they fill:
   * blockCount fills contentCount, authCanI fills permissions and hiddenByAuth fills isMasked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "clubId", "title", "blocks", "attachments", "author", "isHidden", "isNotice", "isViewed",
      "isOwnerLiked", "isSubscriptionPost", "blockCount", "viewCount", "isLiked", "likeCount",
      "commentCount", "previewText", "previewImage", "authCanI", "hiddenByAuth", "shareUrl",
      "createdAt", "updatedAt", "club")

  /**
   * One adapter per value type is shared by every field of that type; this one reads and writes
   * id, clubId, title, previewText and shareUrl.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val listOfArticleBlockPayloadAdapter:
      JsonAdapter<List<ArticleBlockPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleBlockPayload::class.java), emptySet(), "blocks")

  private val listOfClubPostAttachmentPayloadAdapter:
      JsonAdapter<List<ClubPostAttachmentPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ClubPostAttachmentPayload::class.java), emptySet(), "attachments")

  private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "author")

  /**
   * Shared by the six Boolean fields: isHidden, isNotice, isViewed, isOwnerLiked,
   * isSubscriptionPost and isLiked.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isHidden")

  private val clubPostContentCountResponseAdapter: JsonAdapter<ClubPostContentCountResponse> =
      moshi.adapter(ClubPostContentCountResponse::class.java, emptySet(), "contentCount")

  /**
   * Shared by viewCount, likeCount and commentCount; their values sit in Int? locals and are later
   * passed where the constructor takes primitive int parameters.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "viewCount")

  /**
   * Its result is stored without a null check, so an explicit JSON null leaves previewImage null
   * instead of raising an error.
   */
  private val nullableImagePayloadSafeAdapter: JsonAdapter<ImagePayloadSafe?> =
      moshi.adapter(ImagePayloadSafe::class.java, emptySet(), "previewImage")

  private val clubPostPermissionsResponseAdapter: JsonAdapter<ClubPostPermissionsResponse> =
      moshi.adapter(ClubPostPermissionsResponse::class.java, emptySet(), "permissions")

  private val clubPostIsMaskedResponseAdapter: JsonAdapter<ClubPostIsMaskedResponse> =
      moshi.adapter(ClubPostIsMaskedResponse::class.java, emptySet(), "isMasked")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "createdAt")

  /**
   * Same value type as instantAdapter, but used only for updatedAt, whose decoded value is stored
   * without a null check.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "updatedAt")

  private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> = moshi.adapter(ClubInfoResponse::class.java, emptySet(),
      "club")

  /**
   * Holds the default-argument constructor after its first reflective lookup; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<FetchClubPostResponse>? = null

  /**
   * 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FetchClubPostResponse").append(')') }

  /**
   * Reads one JSON object in any key order. If a key repeats, the later value overwrites the
   * earlier one. Unknown keys are skipped, and every required property must appear with a non-null
   * value.
   */
  override fun fromJson(reader: JsonReader): FetchClubPostResponse {
    // Starts with all 32 bits set. Bit n stands for constructor parameter n, and a set bit asks
    // the constructor to use that parameter's default. Only bit 17 (previewImage) and bit 22
    // (updatedAt) are ever cleared.
    var mask0 = -1
    var id: String? = null
    var clubId: String? = null
    var title: String? = null
    var blocks: List<ArticleBlockPayload>? = null
    var attachments: List<ClubPostAttachmentPayload>? = null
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
    var permissions: ClubPostPermissionsResponse? = null
    var isMasked: ClubPostIsMaskedResponse? = null
    var shareUrl: String? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var club: ClubInfoResponse? = null
    // Fails inside the reader if the next token is not an object start, before any field is
    // touched.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 when the name is not listed
      // there; cases 0 to 23 cover every listed name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Each required field throws unexpectedNull on an explicit JSON null, naming both the
          // property and the JSON key. A key that never appears is caught later by missingProperty
          // instead.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          clubId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("clubId", "clubId", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          blocks = listOfArticleBlockPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks",
              "blocks", reader)
        }
        4 -> {
          attachments = listOfClubPostAttachmentPayloadAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attachments", "attachments", reader)
        }
        5 -> {
          author = clubMemberPayloadAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("author", "author", reader)
        }
        6 -> {
          isHidden = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isHidden", "isHidden", reader)
        }
        7 -> {
          isNotice = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isNotice", "isNotice", reader)
        }
        8 -> {
          isViewed = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isViewed", "isViewed", reader)
        }
        9 -> {
          isOwnerLiked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOwnerLiked", "isOwnerLiked", reader)
        }
        10 -> {
          isSubscriptionPost = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSubscriptionPost", "isSubscriptionPost", reader)
        }
        11 -> {
          // The error names property contentCount but JSON key blockCount, since the value comes
          // from "blockCount"; the two cases below do the same for authCanI and hiddenByAuth.
          contentCount = clubPostContentCountResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("contentCount", "blockCount", reader)
        }
        12 -> {
          viewCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("viewCount", "viewCount", reader)
        }
        13 -> {
          isLiked = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLiked", "isLiked", reader)
        }
        14 -> {
          likeCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("likeCount", "likeCount", reader)
        }
        15 -> {
          commentCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentCount", "commentCount", reader)
        }
        16 -> {
          previewText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("previewText", "previewText", reader)
        }
        17 -> {
          previewImage = nullableImagePayloadSafeAdapter.fromJson(reader)
          // Clears bit 17: -1 and 0xfffdffff gives 0xfffdffff. The bit is cleared even when the
          // value read is null, so an explicit null is passed through instead of the default.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          permissions = clubPostPermissionsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("permissions", "authCanI", reader)
        }
        19 -> {
          isMasked = clubPostIsMaskedResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isMasked", "hiddenByAuth", reader)
        }
        20 -> {
          shareUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
        }
        21 -> {
          createdAt = instantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        22 -> {
          updatedAt = nullableInstantAdapter.fromJson(reader)
          // Clears bit 22, the only zero bit in 0xffbfffff; as with previewImage, an explicit null
          // still counts as present.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          club = clubInfoResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("club", "club", reader)
        }
        else -> { }
      }
    }
    // Consumes the closing brace; the result is built only after the whole object has been read.
    reader.endObject()
    // 0xffbdffff is -1 with bits 17 and 22 both cleared, so this branch runs only when both keys
    // were seen. Example: if only updatedAt appears, mask0 is 0xffbfffff, the test fails, and the
    // reflective branch runs with bit 17 still set, so previewImage gets its default.
    if (mask0 == 0xffbdffff.toInt()) {
      // Both defaulted properties were present, so the primary constructor can be used.
      return FetchClubPostResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
          attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
              reader),
          author = author ?: throw Util.missingProperty("author", "author", reader),
          isHidden = isHidden ?: throw Util.missingProperty("isHidden", "isHidden", reader),
          isNotice = isNotice ?: throw Util.missingProperty("isNotice", "isNotice", reader),
          isViewed = isViewed ?: throw Util.missingProperty("isViewed", "isViewed", reader),
          isOwnerLiked = isOwnerLiked ?: throw Util.missingProperty("isOwnerLiked", "isOwnerLiked",
              reader),
          isSubscriptionPost = isSubscriptionPost ?:
              throw Util.missingProperty("isSubscriptionPost", "isSubscriptionPost", reader),
          contentCount = contentCount ?: throw Util.missingProperty("contentCount", "blockCount",
              reader),
          viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
          isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
          likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          commentCount = commentCount ?: throw Util.missingProperty("commentCount", "commentCount",
              reader),
          previewText = previewText ?: throw Util.missingProperty("previewText", "previewText",
              reader),
          previewImage = previewImage,
          permissions = permissions ?: throw Util.missingProperty("permissions", "authCanI", reader),
          isMasked = isMasked ?: throw Util.missingProperty("isMasked", "hiddenByAuth", reader),
          shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt = updatedAt,
          club = club ?: throw Util.missingProperty("club", "club", reader)
      )
    } else {
      // The lookup names the exact parameter list: the 24 property types in constructor order,
      // with primitive types for the Boolean and Int ones, then an int for the mask and the marker
      // type. .also stores the result, so later calls skip the lookup.
      val localConstructor: Constructor<FetchClubPostResponse> = this.constructorRef ?:
          FetchClubPostResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java,
          List::class.java, ClubMemberPayload::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          ClubPostContentCountResponse::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, ImagePayloadSafe::class.java,
          ClubPostPermissionsResponse::class.java, ClubPostIsMaskedResponse::class.java,
          String::class.java, Instant::class.java, Instant::class.java,
          ClubInfoResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked here. The checks run in argument order, so the first
      // absent field in constructor order is the one reported. mask0 tells the constructor which
      // parameters to default, and the marker slot is passed as null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
          attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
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
          permissions ?: throw Util.missingProperty("permissions", "authCanI", reader),
          isMasked ?: throw Util.missingProperty("isMasked", "hiddenByAuth", reader),
          shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt,
          club ?: throw Util.missingProperty("club", "club", reader),
          mask0,
          /*DefaultConstructorMarker=*/null
      )
    }
  }

  /**
   * Writes every property on each call. The key order is fixed, but fromJson matches keys by name,
   * so the order is not needed to read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: FetchClubPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Must be paired with the endObject at the end of this method, or the writer is left inside an
    // unclosed object.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("blocks")
    listOfArticleBlockPayloadAdapter.toJson(writer, value_.blocks)
    writer.name("attachments")
    listOfClubPostAttachmentPayloadAdapter.toJson(writer, value_.attachments)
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
    // contentCount is written under "blockCount", so fromJson reads it back through option 11.
    // permissions and isMasked below likewise go out as authCanI and hiddenByAuth.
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
    // previewImage and updatedAt go through the nullable adapters because either property may hold
    // null.
    nullableImagePayloadSafeAdapter.toJson(writer, value_.previewImage)
    writer.name("authCanI")
    clubPostPermissionsResponseAdapter.toJson(writer, value_.permissions)
    writer.name("hiddenByAuth")
    clubPostIsMaskedResponseAdapter.toJson(writer, value_.isMasked)
    writer.name("shareUrl")
    stringAdapter.toJson(writer, value_.shareUrl)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableInstantAdapter.toJson(writer, value_.updatedAt)
    writer.name("club")
    clubInfoResponseAdapter.toJson(writer, value_.club)
    // Closes the object opened at the start. Nested adapters have each closed their own values by
    // this point.
    writer.endObject()
  }
}
