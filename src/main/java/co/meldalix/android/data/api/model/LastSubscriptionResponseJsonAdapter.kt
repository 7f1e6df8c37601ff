/*
 * Reads and writes a LastSubscriptionResponse as a flat JSON object of ten required members. One
 * options table fixes the index of each key. fromJson walks the object once, stores each
 * recognised value in a nullable local and skips anything unrecognised; after closing the object
 * it builds the response and throws if any key never appeared. Four Moshi adapters, one per value
 * type, decode the values, so the five string members share one adapter and the two dates share
 * another. toJson writes the same ten keys in the same order as the options table.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant

class LastSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastSubscriptionResponse>() {
    /**
     * The position of each name is the index selectName returns, from id at 0 to endDate at 9.
     * Adding or reordering names here means renumbering the branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "clubId", "clubMemberId", "tierId", "tierTitle", "activated", "stopRequested",
        "months", "startDate", "endDate")

    /**
     * This one adapter is requested under the name id, yet it also decodes and encodes clubId,
     * clubMemberId, tierId and tierTitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "activated")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "months")

    /**
     * Instant is not a type Moshi handles by default, so the Moshi instance passed in must have an
     * Instant adapter registered, or this lookup fails when the adapter is built.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "startDate")

    override fun toString(): String = "GeneratedJsonAdapter(LastSubscriptionResponse)"

    override fun fromJson(reader: JsonReader): LastSubscriptionResponse {
        reader.beginObject()

        // Every local starts as null, so after the loop a null means the key never appeared. An
        // explicit JSON null is rejected at read time instead.
        var id: String? = null
        var clubId: String? = null
        var clubMemberId: String? = null
        var tierId: String? = null
        var tierTitle: String? = null
        var activated: Boolean? = null
        var stopRequested: Boolean? = null
        var months: Int? = null
        var startDate: Instant? = null
        var endDate: Instant? = null
        while (reader.hasNext()) {
            // Take {"id":"a","extra":1,...} as an example. "id" selects 0 and is stored, while
            // "extra" selects -1 and both its name and its value are skipped. If a key repeats,
            // the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    clubId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubId",
                            "clubId", reader)
                }
                2 -> {
                    clubMemberId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clubMemberId", "clubMemberId", reader)
                }
                3 -> {
                    tierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tierId",
                            "tierId", reader)
                }
                4 -> {
                    tierTitle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tierTitle", "tierTitle", reader)
                }
                5 -> {
                    activated = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activated", "activated", reader)
                }
                6 -> {
                    stopRequested = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("stopRequested", "stopRequested", reader)
                }
                7 -> {
                    months = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("months",
                            "months", reader)
                }
                8 -> {
                    startDate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
                            "startDate", reader)
                }
                9 -> {
                    endDate = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                            "endDate", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so if several keys are absent, missingProperty
        // names the first missing one in this order.
        return LastSubscriptionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            clubId = clubId ?: throw Util.missingProperty("clubId", "clubId", reader),
            clubMemberId = clubMemberId ?: throw Util.missingProperty("clubMemberId",
                "clubMemberId", reader),
            tierId = tierId ?: throw Util.missingProperty("tierId", "tierId", reader),
            tierTitle = tierTitle ?: throw Util.missingProperty("tierTitle", "tierTitle", reader),
            activated = activated ?: throw Util.missingProperty("activated", "activated", reader),
            stopRequested = stopRequested ?: throw Util.missingProperty("stopRequested",
                "stopRequested", reader),
            months = months ?: throw Util.missingProperty("months", "months", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LastSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so reading this output back
        // hits the branches in index order 0 through 9.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("clubId")
        stringAdapter.toJson(writer, value_.clubId)
        writer.name("clubMemberId")
        stringAdapter.toJson(writer, value_.clubMemberId)
        writer.name("tierId")
        stringAdapter.toJson(writer, value_.tierId)
        writer.name("tierTitle")
        stringAdapter.toJson(writer, value_.tierTitle)
        writer.name("activated")
        booleanAdapter.toJson(writer, value_.activated)
        writer.name("stopRequested")
        booleanAdapter.toJson(writer, value_.stopRequested)
        writer.name("months")
        intAdapter.toJson(writer, value_.months)
        writer.name("startDate")
        instantAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        instantAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
