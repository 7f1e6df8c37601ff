/*
 * Converts club information between JSON and ClubInfoResponse with Moshi. fromJson reads the
 * object once, matches each name against a fixed list, hands each value to a per-type delegate
 * adapter and keeps the result in a nullable local. After the object closes, it checks that each
 * required value arrived and builds the instance. Four nullable properties may be left out; a bit
 * mask records which ones were seen, so that the missing ones take the class's declared defaults
 * through a reflected constructor that is cached after its first lookup. toJson writes all sixteen
 * properties back under the same JSON names.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the delegate adapter fields below are set up, and it is
 * not kept afterwards.
 */
class ClubInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClubInfoResponse>() {

        /**
         * The order here is the contract with the when branches in fromJson, because selectName
         * returns the position in this list. For example, "wallPaperImage" is index 8. Inserting
         * or reordering a name means renumbering every branch and the mask bits in step.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "description",
            "isPublic",
            "isBlockNewPost",
            "memberCount",
            "postCount",
            "profileImage",
            "wallPaperImage",
            "shareUrl",
            "owner",
            "ownerClubMemberId",
            "ownerUserId",
            "hasActiveSubscriptionTier",
            "hasSubscriptionPost",
            "showSubscriptionPostCategory",
        )

        /**
         * One delegate serves every non-null String property. The "id" argument only labels the
         * lookup for error reporting, and the same holds for the other delegates.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

        /**
         * Backed by the primitive boolean type, so a JSON null reaches this adapter as a Kotlin
         * null, and fromJson turns that into an unexpectedNull error.
         */
        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isPublic",
        )

        /**
         * Shared by memberCount and postCount; values that do not fit an Int fail inside the
         * delegate.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "memberCount",
        )

        private val imagePayloadAdapter: JsonAdapter<ImagePayload> = moshi.adapter<ImagePayload>(
            ImagePayload::class.java,
            emptySet(),
            "profileImage",
        )

        /**
         * The nullable delegates below accept JSON null and return null instead of failing. Their
         * properties are the only ones fromJson treats as optional.
         */
        private val nullableMediaPayloadAdapter: JsonAdapter<MediaPayload?> =
            moshi.adapter<MediaPayload?>(
                MediaPayload::class.java,
                emptySet(),
                "wallPaperImage",
            )

        private val nullableClubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload?> =
            moshi.adapter<ClubMemberPayload?>(
                ClubMemberPayload::class.java,
                emptySet(),
                "owner",
            )

        /**
         * Used for ownerClubMemberId and ownerUserId; unlike stringAdapter, it lets null through.
         */
        private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "ownerClubMemberId",
        )

        @Volatile
        private var constructorRef: Constructor<ClubInfoResponse>? = null

        override fun toString(): String {
            // The capacity of 38 matches the length of the appended text: 20 characters for the
            // prefix plus 18 for "(ClubInfoResponse)".
            val s = StringBuilder(38).apply {
                append("GeneratedJsonAdapter(ClubInfoResponse)")
            }.toString()
            return s
        }

        /**
         * A required property that arrives as JSON null fails at once with unexpectedNull, while
         * one that never appears fails after the object ends with missingProperty. If a name
         * repeats, the later value overwrites the earlier one.
         */
        override fun fromJson(reader: JsonReader): ClubInfoResponse {
            // Each cleared bit marks an optional property that was present in the JSON.
            var mask0 = -1
            reader.beginObject()
            // Everything starts as null so that "not seen" can be told apart from a real value
            // once the loop ends; primitives are boxed for this reason.
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var isPublic: Boolean? = null
            var isBlockNewPost: Boolean? = null
            var memberCount: Int? = null
            var postCount: Int? = null
            var profileImage: ImagePayload? = null
            var wallPaperImage: MediaPayload? = null
            var shareUrl: String? = null
            var owner: ClubMemberPayload? = null
            var ownerClubMemberId: String? = null
            var ownerUserId: String? = null
            var hasActiveSubscriptionTier: Boolean? = null
            var hasSubscriptionPost: Boolean? = null
            var showSubscriptionPostCategory: Boolean? = null
            while (reader.hasNext()) {
                // Returns the index of the matching option, or -1 for a name not in the list,
                // which the last branch handles.
                when (reader.selectName(this.options)) {
                    0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                    1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                    2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description",
                        "description",
                        reader,
                    )

                    3 -> isPublic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isPublic",
                        "isPublic",
                        reader,
                    )

                    // The first name in the error is the Kotlin property isNewPostBlocked and the
                    // second is the JSON key, because the two differ for this field.
                    4 -> isBlockNewPost = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isNewPostBlocked",
                        "isBlockNewPost",
                        reader,
                    )

                    5 -> memberCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "memberCount",
                        "memberCount",
                        reader,
                    )

                    6 -> postCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "postCount",
                        "postCount",
                        reader,
                    )

                    7 -> profileImage = imagePayloadAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "profileImage",
                        "profileImage",
                        reader,
                    )

                    // For optional properties, null is stored as is and the bit is cleared even
                    // when the JSON value was null, so an explicit null replaces the default
                    // instead of being treated as absent.
                    8 -> {
                        wallPaperImage = nullableMediaPayloadAdapter.fromJson(reader)
                        // Bit 8 (0x100) matches parameter 8 of the constructor, wallPaperImage;
                        // the other optional properties use bits 10, 11 and 12 in the same way.
                        mask0 = mask0 and 0x100.inv()
                    }

                    9 -> shareUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "shareUrl",
                        "shareUrl",
                        reader,
                    )

                    10 -> {
                        owner = nullableClubMemberPayloadAdapter.fromJson(reader)
                        mask0 = mask0 and 0x400.inv()
                    }

                    11 -> {
                        ownerClubMemberId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x800.inv()
                    }

                    12 -> {
                        ownerUserId = nullableStringAdapter.fromJson(reader)
                        mask0 = mask0 and 0x1000.inv()
                    }

                    // Required flags are read through the same booleanAdapter as isPublic, so a
                    // JSON null is rejected here in the same way.
                    13 -> hasActiveSubscriptionTier =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "hasActiveSubscriptionTier",
                            "hasActiveSubscriptionTier",
                            reader,
                        )

                    14 -> hasSubscriptionPost =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "hasSubscriptionPost",
                            "hasSubscriptionPost",
                            reader,
                        )

                    15 -> showSubscriptionPostCategory =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "isSubscriptionTabVisible",
                            "showSubscriptionPostCategory",
                            reader,
                        )

                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value has to be consumed as well as the name, or the next hasNext
                        // and selectName would land on the skipped value instead of the next key.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // 0x1d00 is 0x100 + 0x400 + 0x800 + 0x1000 = 7424, so its inverse has exactly the four
            // optional bits cleared. If only owner is missing, bit 10 stays set, the test fails
            // and control falls to the defaults constructor below.
            if (mask0 == 0x1d00.inv()) {
                // All optional properties were present, so the primary constructor can be used.
                return ClubInfoResponse(
                    id = id ?: throw missingProperty("id", "id", reader),
                    name = name ?: throw missingProperty("name", "name", reader),
                    description = description ?: throw missingProperty(
                        "description",
                        "description",
                        reader,
                    ),
                    isPublic = isPublic ?: throw missingProperty("isPublic", "isPublic", reader),
                    isNewPostBlocked = isBlockNewPost ?: throw missingProperty(
                        "isNewPostBlocked",
                        "isBlockNewPost",
                        reader,
                    ),
                    memberCount = memberCount ?: throw missingProperty(
                        "memberCount",
                        "memberCount",
                        reader,
                    ),
                    postCount = postCount ?: throw missingProperty("postCount", "postCount", reader),
                    profileImage = profileImage ?: throw missingProperty(
                        "profileImage",
                        "profileImage",
                        reader,
                    ),
                    wallPaperImage = wallPaperImage,
                    shareUrl = shareUrl ?: throw missingProperty("shareUrl", "shareUrl", reader),
                    owner = owner,
                    ownerClubMemberId = ownerClubMemberId,
                    ownerUid = ownerUserId,
                    hasActiveSubscriptionTier = hasActiveSubscriptionTier
                        ?: throw missingProperty(
                            "hasActiveSubscriptionTier",
                            "hasActiveSubscriptionTier",
                            reader,
                        ),
                    hasSubscriptionPost = hasSubscriptionPost ?: throw missingProperty(
                        "hasSubscriptionPost",
                        "hasSubscriptionPost",
                        reader,
                    ),
                    isSubscriptionTabVisible = showSubscriptionPostCategory ?: throw missingProperty(
                        "isSubscriptionTabVisible",
                        "showSubscriptionPostCategory",
                        reader,
                    ),
                )
            }
            // Some optional properties were absent; use the synthetic defaults constructor.
            val localConstructor: Constructor<ClubInfoResponse> = this.constructorRef
                ?: ClubInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ImagePayload::class.java,
                    MediaPayload::class.java,
                    String::class.java,
                    ClubMemberPayload::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then the mask, then null for the
            // marker slot. The constructor reads each set bit as "use the default" for that
            // position, so with wallPaperImage absent, bit 8 makes it ignore the passed null.
            // Required values are still checked before the call.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                description ?: throw missingProperty(
                    "description",
                    "description",
                    reader,
                ),
                isPublic ?: throw missingProperty("isPublic", "isPublic", reader),
                isBlockNewPost ?: throw missingProperty(
                    "isNewPostBlocked",
                    "isBlockNewPost",
                    reader,
                ),
                memberCount ?: throw missingProperty(
                    "memberCount",
                    "memberCount",
                    reader,
                ),
                postCount ?: throw missingProperty("postCount", "postCount", reader),
                profileImage ?: throw missingProperty(
                    "profileImage",
                    "profileImage",
                    reader,
                ),
                wallPaperImage,
                shareUrl ?: throw missingProperty("shareUrl", "shareUrl", reader),
                owner,
                ownerClubMemberId,
                ownerUserId,
                hasActiveSubscriptionTier ?: throw missingProperty(
                    "hasActiveSubscriptionTier",
                    "hasActiveSubscriptionTier",
                    reader,
                ),
                hasSubscriptionPost ?: throw missingProperty(
                    "hasSubscriptionPost",
                    "hasSubscriptionPost",
                    reader,
                ),
                showSubscriptionPostCategory ?: throw missingProperty(
                    "isSubscriptionTabVisible",
                    "showSubscriptionPostCategory",
                    reader,
                ),
                mask0,
                null,
            )
        }

        /**
         * The value must be non-null; callers that need null support wrap this adapter with
         * nullSafe, as the message says.
         */
        override fun toJson(writer: JsonWriter, value_: ClubInfoResponse?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Properties are written in the same order as the options list, and each property's
            // JSON name is used, not its Kotlin name.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("name")
            stringAdapter.toJson(writer, value_.name)
            writer.name("description")
            stringAdapter.toJson(writer, value_.description)
            writer.name("isPublic")
            booleanAdapter.toJson(writer, value_.isPublic)
            // The property isNewPostBlocked goes out under the JSON key isBlockNewPost, so a round
            // trip through fromJson restores it.
            writer.name("isBlockNewPost")
            booleanAdapter.toJson(writer, value_.isNewPostBlocked)
            writer.name("memberCount")
            intAdapter.toJson(writer, value_.memberCount)
            writer.name("postCount")
            intAdapter.toJson(writer, value_.postCount)
            writer.name("profileImage")
            imagePayloadAdapter.toJson(writer, value_.profileImage)
            writer.name("wallPaperImage")
            // A null here is passed to the delegate, which writes a null value; whether the name
            // and null show up in the output depends on the writer's serializeNulls setting.
            nullableMediaPayloadAdapter.toJson(writer, value_.wallPaperImage)
            writer.name("shareUrl")
            stringAdapter.toJson(writer, value_.shareUrl)
            writer.name("owner")
            nullableClubMemberPayloadAdapter.toJson(writer, value_.owner)
            writer.name("ownerClubMemberId")
            nullableStringAdapter.toJson(writer, value_.ownerClubMemberId)
            writer.name("ownerUserId")
            // The property ownerUid is written under the ownerUserId key that fromJson reads at
            // index 12.
            nullableStringAdapter.toJson(writer, value_.ownerUid)
            writer.name("hasActiveSubscriptionTier")
            booleanAdapter.toJson(writer, value_.hasActiveSubscriptionTier)
            writer.name("hasSubscriptionPost")
            booleanAdapter.toJson(writer, value_.hasSubscriptionPost)
            writer.name("showSubscriptionPostCategory")
            // The property isSubscriptionTabVisible is written as showSubscriptionPostCategory,
            // matching index 15 of the options list.
            booleanAdapter.toJson(writer, value_.isSubscriptionTabVisible)
            writer.endObject()
        }
    }
