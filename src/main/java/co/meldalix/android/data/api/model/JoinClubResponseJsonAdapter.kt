/*
 * Converts a JoinClubResponse to and from a JSON object with two required members, "clubInfo" and
 * "me", and hands each member's value to the Moshi adapter for its type. Reading matches names
 * against a prebuilt options table, keeps the last value seen for each key and skips unknown keys.
 * It builds the response only after the object is closed. Writing emits both keys in a fixed
 * order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinClubResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinClubResponse>() {
    /**
     * The position of each name here is the index selectName returns and that the branches in
     * fromJson match: 0 is "clubInfo" and 1 is "me".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clubInfo",
        "me")

    private val clubInfoResponseAdapter: JsonAdapter<ClubInfoResponse> =
        moshi.adapter(ClubInfoResponse::class.java, emptySet(), "clubInfo")

    private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
        moshi.adapter(ClubMemberPayload::class.java, emptySet(), "me")

    override fun toString(): String = "GeneratedJsonAdapter(JoinClubResponse)"

    override fun fromJson(reader: JsonReader): JoinClubResponse {
        var clubInfo: ClubInfoResponse? = null
        var me: ClubMemberPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not in options. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here. A key that is missing entirely is
                    // caught instead by missingProperty after endObject.
                    clubInfo = clubInfoResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clubInfo", "clubInfo", reader)
                }
                1 -> {
                    me = clubMemberPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me",
                            "me", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JoinClubResponse(
            clubInfo = clubInfo ?: throw Util.missingProperty("clubInfo", "clubInfo", reader),
            me = me ?: throw Util.missingProperty("me", "me", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JoinClubResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clubInfo")
        clubInfoResponseAdapter.toJson(writer, value_.clubInfo)
        writer.name("me")
        clubMemberPayloadAdapter.toJson(writer, value_.me)
        writer.endObject()
    }
}
