/*
 * Reads and writes GetClubMeResponse as a JSON object with a required club and an optional me
 * member entry. fromJson records in mask0 whether me was present. If it was, fromJson calls the
 * primary constructor. If not, it calls Kotlin's default-arguments constructor, which is looked up
 * by reflection once and cached in constructorRef, so me gets its declared default of null. toJson
 * always writes both keys.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetClubMeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetClubMeResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "me",
            "club",
        )

    private val nullableClubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload?> =
        moshi.adapter(
            ClubMemberPayload::class.java,
            emptySet(),
            "me",
        )

    private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
        moshi.adapter(
            ClubInfoResponse::class.java,
            emptySet(),
            "club",
        )

    @Volatile
    private var constructorRef: Constructor<GetClubMeResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetClubMeResponse)"

    override fun fromJson(reader: JsonReader): GetClubMeResponse {
        reader.beginObject()
        var me: ClubMemberPayload? = null
        var club: ClubInfoResponse? = null
        // Bit 0 stands for me, the first constructor parameter, and it stays set until the me key
        // is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    me = nullableClubMemberPayloadAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so "me": null takes the direct
                    // constructor path.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    club = clubInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "club",
                        "club",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"me":null,"club":{...}} gives mask0 0xfffffffe and the direct call.
        // {"club":{...}} leaves mask0 at -1, and the reflective call then applies me's default of
        // null, so both bodies end with me = null.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetClubMeResponse(
                me = me,
                club = club ?: throw Util.missingProperty("club", "club", reader),
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                (
                    constructorRef
                        ?: GetClubMeResponse::class.java.getDeclaredConstructor(
                            ClubMemberPayload::class.java,
                            ClubInfoResponse::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                )
            // The arguments follow the looked-up signature: me, club, the mask, then null for the
            // marker. club is required on either path, so a body without it fails with
            // missingProperty.
            return localConstructor.newInstance(
                me,
                club ?: throw Util.missingProperty("club", "club", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetClubMeResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("me")
        // me is written even when null, through the nullable member adapter, so the output always
        // carries both keys.
        nullableClubMemberPayloadAdapter.toJson(
            writer,
            value_.me,
        )
        writer.name("club")
        clubInfoResponseAdapter.toJson(
            writer,
            value_.club,
        )
        writer.endObject()
    }
}
