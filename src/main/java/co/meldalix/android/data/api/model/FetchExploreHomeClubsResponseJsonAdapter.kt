/*
 * Converts FetchExploreHomeClubsResponse, a page of clubs with an optional cursor, to and from
 * JSON while honouring the Kotlin default of nextCursor. fromJson records in a bit mask whether
 * "nextCursor" appeared. If it did, the primary constructor gets the parsed value, even an
 * explicit null. If not, the class's synthetic default-argument constructor is invoked by
 * reflection so the declared default applies, and that constructor is looked up once and cached in
 * constructorRef. toJson writes both names every time.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [FetchExploreHomeClubsResponse].
 */
class FetchExploreHomeClubsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchExploreHomeClubsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list", "nextCursor")

    private val listOfClubIndexClubInfoResponseAdapter:
        JsonAdapter<List<ClubIndexClubInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ClubIndexClubInfoResponse::class.java),
            emptySet(),
            "list",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextCursor",
        )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; if two threads
     * race on the first lookup, getDeclaredConstructor simply runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<FetchExploreHomeClubsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FetchExploreHomeClubsResponse)"

    override fun fromJson(reader: JsonReader): FetchExploreHomeClubsResponse {
        reader.beginObject()
        var list: List<ClubIndexClubInfoResponse>? = null
        var nextCursor: String? = null
        // Starts with every bit set, and a set bit tells the synthetic constructor to use the
        // default for that parameter; bit 1 (value 2) belongs to nextCursor, the second parameter.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfClubIndexClubInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                }
                1 -> {
                    nextCursor = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which marks nextCursor as supplied even
                    // when the JSON value was null.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // nextCursor was present, so no default needs to be applied
        if (mask == (2.inv() and 0xffffffffL.toInt())) {
            return FetchExploreHomeClubsResponse(
                list = list ?: throw Util.missingProperty("list", "list", reader),
                nextCursor = nextCursor,
            )
        } else {
            // Use the synthetic constructor so the default value of nextCursor is applied
            val localConstructor: Constructor<FetchExploreHomeClubsResponse> =
                this.constructorRef ?: FetchExploreHomeClubsResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: {"list":[]} leaves mask at -1, fails the -3 test and arrives here, so
            // nextCursor gets its declared default; the trailing null fills the constructor-marker
            // parameter.
            return localConstructor.newInstance(
                list ?: throw Util.missingProperty("list", "list", reader),
                nextCursor,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchExploreHomeClubsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfClubIndexClubInfoResponseAdapter.toJson(writer, value.list)
        writer.name("nextCursor")
        // A null nextCursor is passed to the writer like any value, and whether a "nextCursor":
        // null pair appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.nextCursor)
        writer.endObject()
    }
}
