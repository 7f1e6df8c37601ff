/*
 * Reads and writes SubscribeTierResponse as a JSON object holding two nested objects,
 * "subscription" and "clubMember", each handled by its own adapter obtained from Moshi. fromJson
 * fills two nullable locals in whatever order the names arrive, skips unknown names and builds the
 * response only after endObject. toJson writes subscription first, then clubMember.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscribeTierResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeTierResponse>() {
  /**
   * The order here fixes the indices that selectName returns: "subscription" is 0 and "clubMember"
   * is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscription", "clubMember")

  private val lastSubscriptionResponseAdapter: JsonAdapter<LastSubscriptionResponse> =
      moshi.adapter(LastSubscriptionResponse::class.java, emptySet(), "subscription")

  private val clubMemberPayloadAdapter: JsonAdapter<ClubMemberPayload> =
      moshi.adapter(ClubMemberPayload::class.java, emptySet(), "clubMember")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SubscribeTierResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubscribeTierResponse {
    var subscription: LastSubscriptionResponse? = null
    var clubMember: ClubMemberPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as {"clubMember":{...},"subscription":{...}} the loop sees index 1 and then
      // 0, so the result does not depend on key order.
      when(reader.selectName(options)) {
        0 -> subscription = lastSubscriptionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subscription", "subscription", reader)
        1 -> clubMember = clubMemberPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clubMember", "clubMember", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both members are absent, only the subscription missingProperty error is thrown, because
    // the arguments are evaluated in order.
    return SubscribeTierResponse(
        subscription = subscription ?: throw Util.missingProperty("subscription", "subscription",
            reader),
        clubMember = clubMember ?: throw Util.missingProperty("clubMember", "clubMember", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscribeTierResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    lastSubscriptionResponseAdapter.toJson(writer, value_.subscription)
    writer.name("clubMember")
    clubMemberPayloadAdapter.toJson(writer, value_.clubMember)
    writer.endObject()
  }
}
