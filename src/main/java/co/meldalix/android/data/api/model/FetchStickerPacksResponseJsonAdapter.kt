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
internal class FetchStickerPacksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchStickerPacksResponse>() {

  // Moshi는 JsonReader를 통해 JSON 전체를 직접 파싱하지만,
  // 어떤 필드를 처리할지 먼저 "필드 이름 → 인덱스" 매핑을 만드는 것...
  private val options: JsonReader.Options = JsonReader.Options.of(
    "stickerPacks"
  )

  /**
   * The element type is carried through Types so each entry is parsed as StickerPackResponse.
   */
  private val listOfStickerPackResponseAdapter: JsonAdapter<List<StickerPackResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, StickerPackResponse::class.java),
      emptySet(), "stickerPacks"
    )

  override fun toString(): String = "GeneratedJsonAdapter(FetchStickerPacksResponse)"

  override fun fromJson(reader: JsonReader): FetchStickerPacksResponse {
    val result: FetchStickerPacksResponse
    var stickerPacks: List<StickerPackResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // 필드 이름이 몇 번 째 field인지 (index) 를 찾아옴
      when (reader.selectName(options)) {
        // A null stickerPacks value throws immediately; the list itself may be empty.
        0 -> stickerPacks = listOfStickerPackResponseAdapter.fromJson(reader)?: throw Util.unexpectedNull("stickerPacks", "stickerPacks", reader)

        // 우리가 사용하지 않기에 name과 값 모두 처리...
        -1 -> {
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Construction happens only after endObject, so a missing key is reported with the reader
    // positioned past the whole object.
    result = FetchStickerPacksResponse(
        stickerPacks = stickerPacks?: throw Util.missingProperty("stickerPacks", "stickerPacks", reader)
      )
    return result
  }

  /**
   * Writes a single stickerPacks key; a null value throws and needs nullSafe() to be written.
   */
  override fun toJson(writer: JsonWriter, value_: FetchStickerPacksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stickerPacks")
    listOfStickerPackResponseAdapter.toJson(writer, value_.stickerPacks)
    writer.endObject()
  }
}
