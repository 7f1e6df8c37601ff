/*
 * Converts a JSON object to and from ClubMemberPayload with Moshi. fromJson matches each key
 * against the options table, reads its value through a per-type adapter held in a field, and keeps
 * it in a local variable. It then builds the payload through the plain constructor, or through a
 * cached reflective constructor driven by a bit mask when optional keys were absent. toJson writes
 * all thirteen keys in a fixed order. The JSON key authCanI maps to the permissions property both
 * ways.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

public class ClubMemberPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClubMemberPayload>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson and the mask bit numbers both depend on this order; reordering breaks them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "clubId",
      "clubMemberId", "nickname", "isOwner", "authCanI", "postCount", "profileImage", "createdAt",
      "isLeft", "isVerified", "lastSubscription", "activeSubscriptionBadge")

  /**
   * One string adapter serves all four string keys, and the boolean adapter below serves isOwner,
   * isLeft and isVerified.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isOwner")

  private val clubMemberPermissionsResponseAdapter: JsonAdapter<ClubMemberPermissionsResponse> =
      moshi.adapter<ClubMemberPermissionsResponse>(ClubMemberPermissionsResponse::class.java,
      emptySet(), "permissions")

  /**
   * Int::class.javaObjectType asks for the boxed Integer, so a JSON null for postCount is read as
   * null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "postCount")

  private val imagePayloadAdapter: JsonAdapter<ImagePayload> = moshi.adapter<ImagePayload>(ImagePayload::class.java,
      emptySet(), "profileImage")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "createdAt")

  private val nullableLastSubscriptionResponseAdapter: JsonAdapter<LastSubscriptionResponse?> =
      moshi.adapter<LastSubscriptionResponse?>(LastSubscriptionResponse::class.java, emptySet(),
      "lastSubscription")

  private val nullableSubscriptionBadgeResponseAdapter:
      JsonAdapter<SubscriptionBadgeResponse?> =
      moshi.adapter<SubscriptionBadgeResponse?>(SubscriptionBadgeResponse::class.java, emptySet(),
      "activeSubscriptionBadge")

  /**
   * Filled on the first read that lacks an optional key and reused afterwards; Volatile makes a
   * constructor stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ClubMemberPayload>? = null

  /**
   * Capacity 39 is exactly the result's length: 21 characters of prefix, 17 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClubMemberPayload").append(')') }

  override fun fromJson(reader: JsonReader): ClubMemberPayload {
    var userId: String? = null
    var clubId: String? = null
    var clubMemberId: String? = null
    var nickname: String? = null
    var isOwner: Boolean? = null
    var permissions: ClubMemberPermissionsResponse? = null
    var postCount: Int? = null
    var profileImage: ImagePayload? = null
    var createdAt: Instant? = null
    var isLeft: Boolean? = null
    var isVerified: Boolean? = null
    var lastSubscription: LastSubscriptionResponse? = null
    var activeSubscriptionBadge: SubscriptionBadgeResponse? = null
    // Every bit left set tells the default-argument constructor to use the declared default for
    // that parameter; only bits 6, 11 and 12, the positions of postCount, lastSubscription and
    // activeSubscriptionBadge, are ever cleared.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key; a key that appears
      // twice is overwritten by its later value.
      when (reader.selectName(options)) {
        0 -> {
          // Required keys reject an explicit JSON null at once, and the error names both the
          // Kotlin property and the JSON key.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        1 -> clubId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubId",
            "clubId", reader)
        2 -> clubMemberId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clubMemberId", "clubMemberId", reader)
        3 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        4 -> isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
            "isOwner", reader)
        5 -> permissions = clubMemberPermissionsResponseAdapter.fromJson(reader) ?: throw
            // The error names permissions as the property but authCanI as the JSON key, because
            // the wire name differs.
            Util.unexpectedNull("permissions", "authCanI", reader)
        6 -> {
          // An explicit JSON null still clears the bit, so it replaces the default instead of
          // falling back to it.
          postCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> profileImage = imagePayloadAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileImage", "profileImage", reader)
        8 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        9 -> isLeft = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLeft",
            "isLeft", reader)
        10 -> isVerified = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isVerified", "isVerified", reader)
        11 -> {
          lastSubscription = nullableLastSubscriptionResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          activeSubscriptionBadge = nullableSubscriptionBadgeResponseAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()
        }
        -1 -> {
          // An unknown key is skipped together with its value, so the loop lands on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -6209 is -1 with bits 6, 11 and 12 cleared (64 + 2048 + 4096 = 6208). It means all three
    // optional keys were present, so the direct call needs no defaults and no reflection.
    if (mask == -6209) {
      return ClubMemberPayload(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
        clubMemberId = clubMemberId ?: throw Util.missingProperty("clubMemberId", "clubMemberId",
            reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        isOwner = isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
        permissions = permissions ?: throw Util.missingProperty("permissions", "authCanI", reader),
        postCount = postCount,
        profileImage = profileImage ?: throw Util.missingProperty("profileImage", "profileImage",
            reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        isLeft = isLeft ?: throw Util.missingProperty("isLeft", "isLeft", reader),
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        lastSubscription = lastSubscription,
        activeSubscriptionBadge = activeSubscriptionBadge,
      )
    }
    // Otherwise the constructor that takes the thirteen values plus an int mask and the
    // default-constructor marker is looked up once and cached. For example, if only postCount was
    // absent, mask is -6145, and its set bit 6 selects postCount's default.
    val localConstructor: Constructor<ClubMemberPayload> = this.constructorRef ?:
        ClubMemberPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        ClubMemberPermissionsResponse::class.java, Int::class.javaObjectType,
        ImagePayload::class.java, Instant::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, LastSubscriptionResponse::class.java,
        SubscriptionBadgeResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Required values are still checked here, so a missing required key throws missingProperty
    // before any instance exists; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        userId ?: throw Util.missingProperty("userId", "userId", reader),
        clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
        clubMemberId ?: throw Util.missingProperty("clubMemberId", "clubMemberId", reader),
        nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        isOwner ?: throw Util.missingProperty("isOwner", "isOwner", reader),
        permissions ?: throw Util.missingProperty("permissions", "authCanI", reader),
        postCount,
        profileImage ?: throw Util.missingProperty("profileImage", "profileImage", reader),
        createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        isLeft ?: throw Util.missingProperty("isLeft", "isLeft", reader),
        isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        lastSubscription,
        activeSubscriptionBadge,
        mask,
        null,
    )
  }

  /**
   * A null payload is rejected here; callers that need nulls must wrap the adapter with nullSafe,
   * as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: ClubMemberPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included, and permissions goes under authCanI, so the
    // output matches what fromJson reads.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("clubId")
    stringAdapter.toJson(writer, value_.clubId)
    writer.name("clubMemberId")
    stringAdapter.toJson(writer, value_.clubMemberId)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("isOwner")
    booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("authCanI")
    clubMemberPermissionsResponseAdapter.toJson(writer, value_.permissions)
    writer.name("postCount")
    nullableIntAdapter.toJson(writer, value_.postCount)
    writer.name("profileImage")
    imagePayloadAdapter.toJson(writer, value_.profileImage)
    writer.name("createdAt")
    instantAdapter.toJson(writer, value_.createdAt)
    writer.name("isLeft")
    booleanAdapter.toJson(writer, value_.isLeft)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("lastSubscription")
    nullableLastSubscriptionResponseAdapter.toJson(writer, value_.lastSubscription)
    writer.name("activeSubscriptionBadge")
    nullableSubscriptionBadgeResponseAdapter.toJson(writer, value_.activeSubscriptionBadge)
    writer.endObject()
  }
}
