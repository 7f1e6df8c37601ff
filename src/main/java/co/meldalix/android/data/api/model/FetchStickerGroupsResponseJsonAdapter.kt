package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi(no reflection) 어댑터.
 * 각 필드를 options 인덱스로 처리합니다.
 */
internal class FetchStickerGroupsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchStickerGroupsResponse>() {

  // Moshi는 JsonReader를 통해 JSON 전체를 직접 파싱하지만,
  // 어떤 필드를 처리할지 먼저 "필드 이름 → 인덱스" 매핑을 만드는 것...
  private val options: JsonReader.Options = JsonReader.Options.of(
    "stickerGroups"
  )

  /**
   * A parameterized List type is needed because a raw List class would lose the element type for
   * StickerGroupResponse.
   */
  private val listOfStickerGroupResponseAdapter: JsonAdapter<List<StickerGroupResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, StickerGroupResponse::class.java),
      emptySet(), "stickerGroups"
    )

  override fun toString(): String = "GeneratedJsonAdapter(FetchStickerGroupsResponse)"

  override fun fromJson(reader: JsonReader): FetchStickerGroupsResponse {
    val result: FetchStickerGroupsResponse
    var stickerGroups: List<StickerGroupResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // 필드 이름이 몇 번 째 field인지 (index) 를 찾아옴
      when (reader.selectName(options)) {
        // A present but null stickerGroups throws unexpectedNull; an empty array is accepted as an
        // empty list.
        0 -> stickerGroups = listOfStickerGroupResponseAdapter.fromJson(reader)?: throw Util.unexpectedNull("stickerGroups", "stickerGroups", reader)

        // 우리가 사용하지 않기에 name과 값 모두 처리...
        -1 -> {
          // Unknown keys are skipped whole, so extra server fields never break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If the key never appeared, the variable is still null and missingProperty is thrown after
    // the object closes.
    result = FetchStickerGroupsResponse(
        stickerGroups = stickerGroups?: throw Util.missingProperty("stickerGroups", "stickerGroups", reader)
      )
    return result
  }

  /**
   * Output always has exactly one key, stickerGroups; null input throws instead of writing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: FetchStickerGroupsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stickerGroups")
    listOfStickerGroupResponseAdapter.toJson(writer, value_.stickerGroups)
    writer.endObject()
  }
}
