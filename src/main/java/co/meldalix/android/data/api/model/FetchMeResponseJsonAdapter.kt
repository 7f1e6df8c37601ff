/*
 * Converts a JSON object with "user" and "accounts" keys to and from FetchMeResponse, handing each
 * value to an adapter fetched once from the Moshi instance at construction. fromJson walks the
 * object a single time, maps each name to an index through options, skips unknown keys, and builds
 * the response only when both keys were seen with non-null values. toJson writes both keys in a
 * fixed order.
 */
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
internal class FetchMeResponseJsonAdapter(moshi: Moshi): JsonAdapter<FetchMeResponse>() {

  // Moshi는 JsonReader를 통해 JSON 전체를 직접 파싱하지만,
  // 어떤 필드를 처리할지 먼저 "필드 이름 → 인덱스" 매핑을 만드는 것...
  private val options: JsonReader.Options = JsonReader.Options.of(
    "user", "accounts"
  )

  private val authUserResponseAdapter: JsonAdapter<AuthUserResponse> =
    moshi.adapter(AuthUserResponse::class.java, emptySet(), "user")

  /**
   * The List type built here makes Moshi return an adapter that reads or writes every element with
   * the AuthAccountResponse adapter.
   */
  private val listOfAuthAccountResponseAdapter: JsonAdapter<List<AuthAccountResponse>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, AuthAccountResponse::class.java),
      emptySet(), "accounts"
    )

  override fun toString(): String = "GeneratedJsonAdapter(FetchMeResponse)"

  override fun fromJson(reader: JsonReader): FetchMeResponse {
    val result: FetchMeResponse
    var user: AuthUserResponse? = null
    var accounts: List<AuthAccountResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
        // 필드 이름이 몇 번 째 field인지 (index) 를 찾아옴
        when (reader.selectName(options)) {
            // A JSON null throws here at once, while a repeated key simply overwrites the earlier
            // value.
            0 -> user = authUserResponseAdapter.fromJson(reader)?: throw Util.unexpectedNull("user", "user", reader)
            1 -> accounts = listOfAuthAccountResponseAdapter.fromJson(reader)?: throw Util.unexpectedNull("accounts", "accounts", reader)

            // 우리가 사용하지 않기에 name과 값 모두 처리...
            -1 -> {
                // selectName leaves an unmatched name unread, so both calls are needed to keep the
                // reader aligned on the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()

    result = FetchMeResponse(
        user = user?: throw Util.missingProperty("user", "user", reader),
        accounts = accounts?: throw Util.missingProperty("accounts", "accounts", reader)
      )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FetchMeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    authUserResponseAdapter.toJson(writer, value_.user)
    writer.name("accounts")
    listOfAuthAccountResponseAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }
}
