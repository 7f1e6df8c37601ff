/*
 * Reads and writes GetClubJoinStatusResponse as a JSON object with five keys. Each value is handed
 * to an adapter obtained from the supplied Moshi. fromJson gathers the values into locals and
 * tracks in a bitmask whether defaultProfileImage was seen. If it was seen, fromJson calls the
 * primary constructor. If not, it uses Kotlin's default-arguments constructor, which it looks up
 * by reflection and caches in constructorRef. toJson writes the same keys back in a fixed order,
 * and that cached constructor is the only state kept between calls.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetClubJoinStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetClubJoinStatusResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 4
     * in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "clubInfo",
            "defaultProfileImage",
            "isJoined",
            "hasActiveSubscription",
            "nicknamePlaceholder",
        )

    private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
        moshi.adapter(
            ClubInfoResponse::class.java,
            emptySet(),
            "clubInfo",
        )

    private val nullableImagePayloadAdapter: JsonAdapter<ImagePayload?> =
        moshi.adapter(
            ImagePayload::class.java,
            emptySet(),
            "defaultProfileImage",
        )

    /**
     * This one Boolean adapter reads and writes both isJoined and hasActiveSubscription.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isJoined",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nicknamePlaceholder",
        )

    @Volatile
    private var constructorRef: Constructor<GetClubJoinStatusResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetClubJoinStatusResponse)"

    override fun fromJson(reader: JsonReader): GetClubJoinStatusResponse {
        reader.beginObject()
        var clubInfo: ClubInfoResponse? = null
        var defaultProfileImage: ImagePayload? = null
        var isJoined: Boolean? = null
        var hasActiveSubscription: Boolean? = null
        var nicknamePlaceholder: String? = null
        // Every bit starts set, and a set bit means the parameter at that position was not
        // supplied. Only bit 1 is ever cleared here; it stands for defaultProfileImage, the second
        // constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are dropped together with their
                    // value, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For this and the other required fields, an explicit JSON null fails here
                    // with unexpectedNull, while a missing key fails later with missingProperty. A
                    // repeated key overwrites the earlier value.
                    clubInfo = clubInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clubInfo",
                        "clubInfo",
                        reader,
                    )
                }
                1 -> {
                    defaultProfileImage = nullableImagePayloadAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so
                    // "defaultProfileImage": null stays null instead of getting the declared
                    // default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isJoined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isJoined",
                        "isJoined",
                        reader,
                    )
                }
                3 -> {
                    hasActiveSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasActiveSubscription",
                        "hasActiveSubscription",
                        reader,
                    )
                }
                4 -> {
                    nicknamePlaceholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nicknamePlaceholder",
                        "nicknamePlaceholder",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Example: when the body contains defaultProfileImage, -1 and 0xfffffffd gives 0xfffffffd,
        // so the primary constructor is called directly. Without that key mask0 stays -1 and the
        // else branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetClubJoinStatusResponse(
                clubInfo = clubInfo ?: throw Util.missingProperty(
                    "clubInfo",
                    "clubInfo",
                    reader,
                ),
                isJoined = isJoined ?: throw Util.missingProperty(
                    "isJoined",
                    "isJoined",
                    reader,
                ),
                hasActiveSubscription = hasActiveSubscription ?: throw Util.missingProperty(
                    "hasActiveSubscription",
                    "hasActiveSubscription",
                    reader,
                ),
                nicknamePlaceholder = nicknamePlaceholder ?: throw Util.missingProperty(
                    "nicknamePlaceholder",
                    "nicknamePlaceholder",
                    reader,
                ),
                defaultProfileImage = defaultProfileImage,
            )
        } else {
            // The parameter types must match the response's declared order (five fields, then the
            // mask and the marker); otherwise getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                (
                    constructorRef
                        ?: GetClubJoinStatusResponse::class.java.getDeclaredConstructor(
                            ClubInfoResponse::class.java,
                            ImagePayload::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                )
            // Because bit 1 is still set in mask0, the constructor applies the declared default
            // for defaultProfileImage instead of the null passed here. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader),
                defaultProfileImage,
                isJoined ?: throw Util.missingProperty("isJoined", "isJoined", reader),
                hasActiveSubscription ?: throw Util.missingProperty(
                    "hasActiveSubscription",
                    "hasActiveSubscription",
                    reader,
                ),
                nicknamePlaceholder ?: throw Util.missingProperty(
                    "nicknamePlaceholder",
                    "nicknamePlaceholder",
                    reader,
                ),
                mask0,
                null,
            )
        }
    }

    /**
     * All five keys are written every time in options order, including a null defaultProfileImage,
     * which goes through the nullable image adapter. A null response is refused before the object
     * is started.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GetClubJoinStatusResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubInfo")
        clubInfoResponseAdapter.toJson(
            writer,
            value_.clubInfo,
        )
        writer.name("defaultProfileImage")
        nullableImagePayloadAdapter.toJson(
            writer,
            value_.defaultProfileImage,
        )
        writer.name("isJoined")
        booleanAdapter.toJson(
            writer,
            value_.isJoined,
        )
        writer.name("hasActiveSubscription")
        booleanAdapter.toJson(
            writer,
            value_.hasActiveSubscription,
        )
        writer.name("nicknamePlaceholder")
        stringAdapter.toJson(
            writer,
            value_.nicknamePlaceholder,
        )
        writer.endObject()
    }
}
