/*
 * Converts CreatePostRequest to and from a JSON object with five fields, handing each field to a
 * Moshi adapter fetched once when the adapter is built. Reading stores each value in a nullable
 * local as its name is matched and builds the request only after the object closes, so fields may
 * arrive in any order and unknown names are skipped. Writing emits the five names in a fixed order
 * and rejects a null request.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CreatePostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePostRequest>() {
    /**
     * The order of these names fixes the index selectName returns: title is 0 through
     * isSubscriptionPost at 4, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "blocks", "clubId",
            "isNotice", "isSubscriptionPost")

    /**
     * One string adapter serves both title and clubId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val listOfArticleBlockRequestPayloadAdapter:
            JsonAdapter<List<ArticleBlockRequestPayload>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArticleBlockRequestPayload::class.java), emptySet(), "blocks")

    /**
     * One boolean adapter serves both isNotice and isSubscriptionPost.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isNotice")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR")
    override fun fromJson(reader: JsonReader): CreatePostRequest {
        var title: String? = null
        var blocks: List<ArticleBlockRequestPayload>? = null
        var clubId: String? = null
        // Locals start as null so a field that never appeared can be told apart from one that was
        // read; a read false is kept as false.
        var isNotice: Boolean? = null
        var isSubscriptionPost: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is present but null throws here at once, while an absent field
                // throws only after endObject.
                0 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                1 -> blocks = listOfArticleBlockRequestPayloadAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("blocks", "blocks", reader)
                2 -> clubId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clubId", "clubId", reader)
                3 -> isNotice = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isNotice", "isNotice", reader)
                4 -> isSubscriptionPost = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isSubscriptionPost", "isSubscriptionPost",
                                reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in declaration order, so if both title and clubId are absent
        // the error names title.
        return CreatePostRequest(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader),
                clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
                isNotice = isNotice ?: throw Util.missingProperty("isNotice", "isNotice", reader),
                isSubscriptionPost = isSubscriptionPost ?:
                        throw Util.missingProperty("isSubscriptionPost", "isSubscriptionPost",
                                reader)
        )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR")
    override fun toJson(writer: JsonWriter, value_: CreatePostRequest?) {
        // Refusing null here keeps the field reads below valid.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("blocks")
        listOfArticleBlockRequestPayloadAdapter.toJson(writer, value_.blocks)
        writer.name("clubId")
        stringAdapter.toJson(writer, value_.clubId)
        writer.name("isNotice")
        booleanAdapter.toJson(writer, value_.isNotice)
        writer.name("isSubscriptionPost")
        booleanAdapter.toJson(writer, value_.isSubscriptionPost)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the text: 21 characters for the prefix, 17 for the class
     * name and 1 for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreatePostRequest").append(')')
    }
}
