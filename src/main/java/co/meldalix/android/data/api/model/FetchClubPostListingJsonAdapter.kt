/*
 * Reads and writes FetchClubPostListing as JSON through Moshi. Decoding collects the two cursors
 * and the required list, clearing a mask bit for each cursor it sees. The mask then decides
 * between the plain constructor and the reflective defaults constructor, which is cached in
 * constructorRef. Encoding emits nextCursor, prevCursor and list in that order, each through the
 * adapter built for its type.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchClubPostListingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchClubPostListing>() {
    /**
     * The position of each name here is the index that selectName returns to the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "nextCursor",
            "prevCursor",
            "list",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextCursor",
        )

    private val listOfClubPostPayloadAdapter: JsonAdapter<List<ClubPostPayload>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClubPostPayload::class.java,
            ),
            emptySet(),
            "list",
        )

    /**
     * Starts null and is filled on the first decode that lacks a cursor; later such decodes reuse
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<FetchClubPostListing>? = null

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("FetchClubPostListing").append(')')
        }

    override fun fromJson(reader: JsonReader): FetchClubPostListing {
        var nextCursor: String? = null
        var prevCursor: String? = null
        var list: List<ClubPostPayload>? = null
        reader.beginObject()
        // A bit is cleared for each optional property read; set bits fall back to the constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value must be skipped to keep the reader positioned at the
                    // next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    nextCursor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor 0x1)
                }

                1 -> {
                    prevCursor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor 0x2)
                }

                // Rejects an explicit null list right away; a missing key is caught after the loop
                // instead.
                2 -> {
                    list =
                        listOfClubPostPayloadAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)
                }
            }
        }
        reader.endObject()
        // Taken only when both cursor bits were cleared, so the plain constructor receives every
        // value directly.
        if (mask == 0xfffffffc.toInt()) {
            return FetchClubPostListing(
                nextCursor = nextCursor,
                prevCursor = prevCursor,
                list = list ?: throw Util.missingProperty("list", "list", reader),
            )
        } else {
            // Example: with no cursor keys the mask stays -1, so both nextCursor and prevCursor
            // take their declared default of null.
            val localConstructor =
                this.constructorRef ?: FetchClubPostListing::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask tells the synthetic constructor which arguments to replace with defaults; the
            // trailing null is the marker argument.
            return localConstructor.newInstance(
                nextCursor,
                prevCursor,
                list ?: throw Util.missingProperty("list", "list", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchClubPostListing?,
    ) {
        // Non-null input is required here; nullSafe handles the null case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextCursor")
        nullableStringAdapter.toJson(writer, value_.nextCursor)
        writer.name("prevCursor")
        nullableStringAdapter.toJson(writer, value_.prevCursor)
        writer.name("list")
        listOfClubPostPayloadAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
