/*
 * Reads and writes FetchClubHomeResponse as a JSON object with Moshi, delegating each property to
 * an adapter looked up once from the Moshi instance. fromJson matches keys against a fixed options
 * table, keeps the values in locals, and records which defaulted properties appeared in a bit
 * mask. When all of them appeared, it calls the primary constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor through reflection and caches that constructor for later
 * calls. toJson writes all five names in the same order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FetchClubHomeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchClubHomeResponse>() {
    /**
     * The order here fixes the indexes selectName returns: 0 is clubInfo through 4 is
     * initialSettings, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clubInfo",
        "me",
        "recentNoticePosts",
        "noticePostTotalCount",
        "initialSettings",
    )

    private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> = moshi.adapter(
        ClubInfoResponse::class.java,
        emptySet(),
        "clubInfo",
    )

    private val nullableClubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload?> = moshi.adapter(
        ClubMemberPayload::class.java,
        emptySet(),
        "me",
    )

    private val listOfClubPostPayloadAdapter: JsonAdapter<List<ClubPostPayload>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ClubPostPayload::class.java),
        emptySet(),
        "recentNoticePosts",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "noticePostTotalCount",
    )

    private val nullableListOfInitialSettingsItemResponseAdapter: JsonAdapter<List<InitialSettingsItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InitialSettingsItemResponse::class.java),
        emptySet(),
        "initialSettings",
    )

    @Volatile
    private var constructorRef: Constructor<FetchClubHomeResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FetchClubHomeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchClubHomeResponse {
        reader.beginObject()
        var clubInfo: ClubInfoResponse? = null
        var me: ClubMemberPayload? = null
        var recentNoticePosts: List<ClubPostPayload>? = null
        var noticePostTotalCount: Int? = null
        var initialSettings: List<InitialSettingsItemResponse>? = null
        // Bit i set means constructor parameter i takes its Kotlin default; starting at -1 marks
        // every parameter as defaulted, and reading an optional field clears its bit (me bit 1,
        // noticePostTotalCount bit 3, initialSettings bit 4).
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the payload
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clubInfo = clubInfoResponseAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails here, while a key that
                    // never appears is caught after the loop.
                    if (clubInfo == null) {
                        throw Util.unexpectedNull(
                            "clubInfo",
                            "clubInfo",
                            reader,
                        )
                    }
                }
                1 -> {
                    me = nullableClubMemberPayloadAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a present
                    // null and an absent key both end up as null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    recentNoticePosts = listOfClubPostPayloadAdapter.fromJson(reader)
                    if (recentNoticePosts == null) {
                        throw Util.unexpectedNull(
                            "recentNoticePosts",
                            "recentNoticePosts",
                            reader,
                        )
                    }
                }
                3 -> {
                    noticePostTotalCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    initialSettings = nullableListOfInitialSettingsItemResponseAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2, 8 and 16 from -1 gives -1 - 26 = -27, so this branch runs only when me,
        // noticePostTotalCount and initialSettings were all present.
        return if (mask == -27) {
            // All parameters with defaults are set, invoke the constructor directly
            if (clubInfo == null) {
                throw Util.missingProperty("clubInfo", "clubInfo", reader)
            }
            if (recentNoticePosts == null) {
                throw Util.missingProperty("recentNoticePosts", "recentNoticePosts", reader)
            }
            FetchClubHomeResponse(
                clubInfo = clubInfo,
                me = me,
                recentNoticePosts = recentNoticePosts,
                noticePostTotalCount = noticePostTotalCount,
                initialSettings = initialSettings,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FetchClubHomeResponse> = this.constructorRef ?:
            FetchClubHomeResponse::class.java.getDeclaredConstructor(
                ClubInfoResponse::class.java,
                ClubMemberPayload::class.java,
                List::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            // For example, JSON without initialSettings or noticePostTotalCount leaves mask at -1
            // - 2 = -3, so bits 3 and 4 stay set and the constructor applies their declared null
            // defaults; the trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader),
                me,
                recentNoticePosts ?: throw Util.missingProperty("recentNoticePosts", "recentNoticePosts", reader),
                noticePostTotalCount,
                initialSettings,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchClubHomeResponse?) {
        if (value_ == null) {
            // Only non-null values are accepted; callers that need to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubInfo")
        clubInfoResponseAdapter.toJson(writer, value_.clubInfo)
        writer.name("me")
        nullableClubMemberPayloadAdapter.toJson(writer, value_.me)
        writer.name("recentNoticePosts")
        listOfClubPostPayloadAdapter.toJson(writer, value_.recentNoticePosts)
        writer.name("noticePostTotalCount")
        nullableIntAdapter.toJson(writer, value_.noticePostTotalCount)
        writer.name("initialSettings")
        nullableListOfInitialSettingsItemResponseAdapter.toJson(writer, value_.initialSettings)
        writer.endObject()
    }
}
