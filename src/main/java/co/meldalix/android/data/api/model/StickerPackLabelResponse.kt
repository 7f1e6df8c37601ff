/*
 * Holds two required flags for the member-only and subscriber-only labels.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StickerPackLabelResponse(
  public val memberOnlyLabel: Boolean,
  public val subscriberOnlyLabel: Boolean,
)
