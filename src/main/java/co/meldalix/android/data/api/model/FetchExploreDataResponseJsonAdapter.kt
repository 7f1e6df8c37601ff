/*
 * Reads and writes FetchExploreDataResponse as a JSON object with two required array fields,
 * "topCarouselItems" and "joinedClubs". Each field is decoded by a list adapter built from the
 * supplied Moshi instance for its element type. fromJson keeps one nullable local per field while
 * it walks the keys in any order, then builds the response after endObject, so both fields must
 * have been seen with non-null values. toJson writes both fields in declaration order.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [FetchExploreDataResponse].
 */
class FetchExploreDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchExploreDataResponse>() {
    /**
     * Option indexes follow this order: 0 is topCarouselItems and 1 is joinedClubs, which the when
     * branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topCarouselItems", "joinedClubs")

    /**
     * Types.newParameterizedType yields List<ExploreHomeBigBannerItemsResponse>, so Moshi resolves
     * an adapter for that element type rather than for a raw List; the name argument is used for
     * error reporting.
     */
    private val listOfExploreHomeBigBannerItemsResponseAdapter:
        JsonAdapter<List<ExploreHomeBigBannerItemsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExploreHomeBigBannerItemsResponse::class.java,
            ),
            emptySet(),
            "topCarouselItems",
        )

    private val listOfClubIndexClubInfoResponseAdapter:
        JsonAdapter<List<ClubIndexClubInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClubIndexClubInfoResponse::class.java,
            ),
            emptySet(),
            "joinedClubs",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FetchExploreDataResponse)"

    override fun fromJson(reader: JsonReader): FetchExploreDataResponse {
        reader.beginObject()
        var topCarouselItems: List<ExploreHomeBigBannerItemsResponse>? = null
        var joinedClubs: List<ClubIndexClubInfoResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null throws at
                // this point.
                0 -> topCarouselItems = listOfExploreHomeBigBannerItemsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topCarouselItems", "topCarouselItems", reader)

                1 -> joinedClubs = listOfClubIndexClubInfoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("joinedClubs", "joinedClubs", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the loop, so {"joinedClubs":[]} fails with a
        // missing-property error for topCarouselItems, while the order of keys in the input has no
        // effect.
        return FetchExploreDataResponse(
            topCarouselItems = topCarouselItems
                ?: throw Util.missingProperty("topCarouselItems", "topCarouselItems", reader),
            joinedClubs = joinedClubs
                ?: throw Util.missingProperty("joinedClubs", "joinedClubs", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchExploreDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topCarouselItems")
        listOfExploreHomeBigBannerItemsResponseAdapter.toJson(writer, value.topCarouselItems)
        writer.name("joinedClubs")
        listOfClubIndexClubInfoResponseAdapter.toJson(writer, value.joinedClubs)
        writer.endObject()
    }
}
