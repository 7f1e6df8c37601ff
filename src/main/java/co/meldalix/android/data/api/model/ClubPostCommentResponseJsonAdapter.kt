/*
 * Converts ClubPostCommentResponse objects to and from JSON with Moshi. One delegate adapter per
 * property type is resolved from the Moshi instance when the adapter is built. fromJson reads the
 * object key by key through the options table and collects values in locals. It also records in a
 * bitmask which defaultable properties were present, then builds the result either through the
 * normal constructor or through a cached reflective defaults constructor. toJson writes every
 * property under a fixed key, in the same order as the options table.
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

public class ClubPostCommentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClubPostCommentResponse>() {
  /**
   * The order of these names fixes the indices selectName returns in fromJson, so reordering them
   * means renumbering the when branches. The JSON key contentImage (index 5) feeds the media
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "parentCommentId",
      "mentionedClubMember", "author", "content", "contentImage", "sticker", "replies", "isLiked",
      "isOwnerLiked", "isDeleted", "likeCount", "createdAt", "updatedAt")

  /**
   * Shared by id and content.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), 
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "parentCommentId")

  private val nullableClubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload?> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "mentionedClubMember")

  private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "author")

  private val nullableMediaPayloadAdapter: JsonAdapter<MediaPayload?> =
      moshi.adapter(MediaPayload::class.java, emptySet(), "media")

  private val nullableStickerResponseAdapter: JsonAdapter<StickerResponse?> =
      moshi.adapter(StickerResponse::class.java, emptySet(), "sticker")

  /**
   * Replies are themselves ClubPostCommentResponse objects, so this delegate decodes nested
   * comment trees recursively.
   */
  private val listOfClubPostCommentResponseAdapter:
      JsonAdapter<List<ClubPostCommentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ClubPostCommentResponse::class.java), emptySet(), "replies")

  /**
   * Shared by isLiked, isOwnerLiked and isDeleted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLiked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "likeCount")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "createdAt")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "updatedAt")

  /**
   * Lazily cached reflective constructor. Concurrent first calls may each look it up, and every
   * lookup yields an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ClubPostCommentResponse>? = null

  /**
   * The capacity of 45 is the exact length of "GeneratedJsonAdapter(ClubPostCommentResponse)": 21
   * characters of prefix, 23 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ClubPostCommentResponse").append(')') }

  /**
   * A repeated key overwrites its earlier value. A JSON null on a required key fails at once with
   * unexpectedNull, while a required key that is absent fails only after the object is closed,
   * with missingProperty.
   */
  public override fun fromJson(reader: JsonReader): ClubPostCommentResponse {
    var id: String? = null
    var parentCommentId: String? = null
    var mentionedClubMember: ClubMemberPayload? = null
    var author: ClubMemberPayload? = null
    var content: String? = null
    var media: MediaPayload? = null
    var sticker: StickerResponse? = null
    var replies: List<ClubPostCommentResponse>? = null
    var isLiked: Boolean? = null
    var isOwnerLiked: Boolean? = null
    var isDeleted: Boolean? = null
    var likeCount: Int? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    // All 32 bits start set, and each of the five optional keys clears its own parameter bit when
    // read: parentCommentId bit 1, mentionedClubMember bit 2, media bit 5, sticker bit 6,
    // updatedAt bit 13. Bits left set mark parameters that should take their declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          parentCommentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mentionedClubMember = nullableClubMemberPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> author =
            clubMemberPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
            "author", reader)
        4 -> content =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        5 -> {
          media = nullableMediaPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          sticker = nullableStickerResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> replies =
            listOfClubPostCommentResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("replies", "replies", reader)
        8 -> isLiked =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLiked", "isLiked",
            reader)
        9 -> isOwnerLiked =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwnerLiked",
            "isOwnerLiked", reader)
        10 -> isDeleted =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeleted", "isDeleted",
            reader)
        11 -> likeCount =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount", "likeCount",
            reader)
        12 -> createdAt =
            instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt",
            reader)
        13 -> {
          updatedAt = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffdf99 is -1 with bits 1, 2, 5, 6 and 13 cleared, which happens only when all five
    // optional keys were seen. If only sticker was absent, mask0 stays 0xffffdfd9 and the
    // reflective branch runs instead.
    if (mask0 == 0xffffdf99.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClubPostCommentResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        parentCommentId = parentCommentId,
        mentionedClubMember = mentionedClubMember,
        author = author ?: throw Util.missingProperty("author", "author", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        media = media,
        sticker = sticker,
        replies = replies ?: throw Util.missingProperty("replies", "replies", reader),
        isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
        isOwnerLiked = isOwnerLiked ?: throw Util.missingProperty("isOwnerLiked", "isOwnerLiked",
            reader),
        isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ClubPostCommentResponse> = this.constructorRef ?:
          ClubPostCommentResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ClubMemberPayload::class.java, ClubMemberPayload::class.java,
          String::class.java, MediaPayload::class.java, StickerResponse::class.java,
          List::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Int::class.java, Instant::class.java, Instant::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing Int and marker arguments match the synthetic defaults constructor. For each
      // bit still set in mask0, that constructor substitutes the declared default at the matching
      // position and ignores the null passed here. The marker argument is always null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          parentCommentId,
          mentionedClubMember,
          author ?: throw Util.missingProperty("author", "author", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          media,
          sticker,
          replies ?: throw Util.missingProperty("replies", "replies", reader),
          isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
          isOwnerLiked ?: throw Util.missingProperty("isOwnerLiked", "isOwnerLiked", reader),
          isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
          likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          updatedAt,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ClubPostCommentResponse?) {
    // A null value is rejected, so callers must wrap this adapter with nullSafe to write null.
    value_ ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values.")
    // Every key is written, the nullable ones included, and the writer's null-serialization
    // setting decides whether null values appear in the output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("parentCommentId")
    nullableStringAdapter.toJson(writer, value_.parentCommentId)
    writer.name("mentionedClubMember")
    nullableClubMemberPayloadAdapter.toJson(writer, value_.mentionedClubMember)
    writer.name("author")
    clubMemberPayloadAdapter.toJson(writer, value_.author)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    // The media property goes out under contentImage, the same key fromJson reads at index 5, so
    // output can be read back by this adapter.
    writer.name("contentImage")
    nullableMediaPayloadAdapter.toJson(writer, value_.media)
    writer.name("sticker")
    nullableStickerResponseAdapter.toJson(writer, value_.sticker)
    writer.name("replies")
    listOfClubPostCommentResponseAdapter.toJson(writer, value_.replies)
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value_.isLiked)
    writer.name("isOwnerLiked")
    booleanAdapter.toJson(writer, value_.isOwnerLiked)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    nullableInstantAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
