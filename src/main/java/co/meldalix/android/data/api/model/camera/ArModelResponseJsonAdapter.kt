/*
 * Converts JSON objects to ArModelResponse and back by hand, reading each known key through a
 * delegate adapter that Moshi supplies once at construction. fromJson fills nullable locals and
 * records in an int bit mask which of the two optional keys appeared. It then calls either the
 * primary constructor or, when an optional key was absent, a defaults constructor found by
 * reflection and cached in a shared field. toJson writes all nine keys in a fixed order, using the
 * same key names that fromJson matches.
 */
package co.meldalix.android.data.api.model.camera

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ArModel 응답 JSON 어댑터 */
class ArModelResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArModelResponse>() {
    /**
     * Key order sets the index that selectName returns, so the branches in fromJson depend on it;
     * the isClubJoined property is read from and written to the key clubJoined.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "groupId", "title", "previewImageUrl", "clubId",
        "isUnlocked", "clubJoined", "models", "permission"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clubId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isUnlocked")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClubJoined")
    private val arModelFormatResponseAdapter: JsonAdapter<ArModelFormatResponse> = moshi.adapter(ArModelFormatResponse::class.java, emptySet(), "models")
    /**
     * Holds the reflective defaults constructor after its first lookup; the volatile write makes
     * it visible to other threads, and two concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ArModelResponse>? = null

    override fun fromJson(reader: JsonReader): ArModelResponse {
        reader.beginObject()
        var id: String? = null
        var groupId: String? = null
        var title: String? = null
        var previewImageUrl: String? = null
        var clubId: String? = null
        var isUnlocked: Boolean? = null
        var isClubJoined: Boolean? = null
        var models: ArModelFormatResponse? = null
        var permission: String? = null
        // Starts with every bit set; clearing 0x10 records that clubId was present and clearing
        // 0x40 that clubJoined was present, matching those parameters' positions in the
        // constructor.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A required key given as an explicit null fails here with unexpectedNull, while a
                // key that never appears fails after the loop with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> previewImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewImageUrl", "previewImageUrl", reader)
                // A null clubId is accepted as is; only the key's presence is recorded in the
                // mask.
                4 -> { clubId = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> isUnlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUnlocked", "isUnlocked", reader)
                6 -> { isClubJoined = nullableBooleanAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> models = arModelFormatResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("models", "models", reader)
                8 -> permission = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission", "permission", reader)
            }
        }
        reader.endObject()
        // -81 is -1 with 0x10 and 0x40 cleared, so both optional keys appeared and the ordinary
        // constructor gets every value directly; if clubJoined was missing, mask is -17 and
        // control falls through to the defaults path.
        if (mask == -81) {
            return ArModelResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                previewImageUrl = previewImageUrl ?: throw Util.missingProperty("previewImageUrl", "previewImageUrl", reader),
                clubId = clubId,
                isUnlocked = isUnlocked ?: throw Util.missingProperty("isUnlocked", "isUnlocked", reader),
                isClubJoined = isClubJoined,
                models = models ?: throw Util.missingProperty("models", "models", reader),
                permission = permission ?: throw Util.missingProperty("permission", "permission", reader),
            )
        }
        // Some optional fields were absent: use the synthetic defaults constructor with the presence mask
        val ctor = constructorRef ?: ArModelResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, ArModelFormatResponse::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing mask asks Kotlin's synthetic default-argument constructor to use the
        // declared default wherever a parameter's bit is set, followed by a null marker; required
        // values are still checked before the call.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            previewImageUrl ?: throw Util.missingProperty("previewImageUrl", "previewImageUrl", reader),
            clubId,
            isUnlocked ?: throw Util.missingProperty("isUnlocked", "isUnlocked", reader),
            isClubJoined,
            models ?: throw Util.missingProperty("models", "models", reader),
            permission ?: throw Util.missingProperty("permission", "permission", reader),
            mask,
            null
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArModelResponse)"

    override fun toJson(writer: JsonWriter, value: ArModelResponse?) {
        // Null input throws instead of being written; wrapping the adapter with nullSafe lets
        // callers write null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("groupId"); stringAdapter.toJson(writer, value.groupId)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("previewImageUrl"); stringAdapter.toJson(writer, value.previewImageUrl)
        writer.name("clubId"); nullableStringAdapter.toJson(writer, value.clubId)
        writer.name("isUnlocked"); booleanAdapter.toJson(writer, value.isUnlocked)
        writer.name("clubJoined"); nullableBooleanAdapter.toJson(writer, value.isClubJoined)
        writer.name("models"); arModelFormatResponseAdapter.toJson(writer, value.models)
        writer.name("permission"); stringAdapter.toJson(writer, value.permission)
        writer.endObject()
    }
}
