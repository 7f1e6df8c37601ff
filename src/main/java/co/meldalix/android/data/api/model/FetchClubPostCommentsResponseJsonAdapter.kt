/*
 * Converts FetchClubPostCommentsResponse to and from JSON with Moshi. fromJson matches each name
 * against options and hands the value to the nested String or list adapter. It also records in
 * mask which of the two defaulted cursors were read. If both cursors appeared, it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor, which is looked up by
 * reflection and then kept in constructorRef. toJson writes the three properties back in a fixed
 * order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FetchClubPostCommentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchClubPostCommentsResponse>() {
    /**
     * selectName returns indexes in this order, so the when branches in fromJson depend on it.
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

    private val listOfClubPostCommentResponseAdapter: JsonAdapter<List<ClubPostCommentResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClubPostCommentResponse::class.java,
            ),
            emptySet(),
            "list",
        )

    @Volatile
    private var constructorRef: Constructor<FetchClubPostCommentsResponse>? = null

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("FetchClubPostCommentsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): FetchClubPostCommentsResponse {
        var nextCursor: String? = null
        var prevCursor: String? = null
        var list: List<ClubPostCommentResponse>? = null
        reader.beginObject()
        // A bit is cleared for each optional property read; set bits fall back to the constructor default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped along with their values, so extra fields in the
                    // payload don't break decoding.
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

                // A JSON null here fails at once with unexpectedNull, while an absent key fails
                // later with missingProperty; no mask bit is used because list has no default.
                2 -> {
                    list =
                        listOfClubPostCommentResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("list", "list", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, meaning both cursors were present and no default is
        // needed.
        if (mask == 0xfffffffc.toInt()) {
            return FetchClubPostCommentsResponse(
                nextCursor = nextCursor,
                prevCursor = prevCursor,
                list = list ?: throw Util.missingProperty("list", "list", reader),
            )
        } else {
            // Example: only prevCursor present gives mask 0xfffffffd; bit 0 is still set, so the
            // defaults constructor substitutes nextCursor's default. The trailing Int and marker
            // parameter types match that synthetic constructor.
            val localConstructor =
                this.constructorRef ?: FetchClubPostCommentsResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter; the constructor reads only mask to decide
            // which defaults apply.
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
        value_: FetchClubPostCommentsResponse?,
    ) {
        // A null value is rejected; wrapping the adapter with nullSafe writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextCursor")
        nullableStringAdapter.toJson(writer, value_.nextCursor)
        writer.name("prevCursor")
        nullableStringAdapter.toJson(writer, value_.prevCursor)
        writer.name("list")
        listOfClubPostCommentResponseAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
