/*
 * Holds home menu items read from the "managedHomeMenuItems" JSON key.
 */
package co.meldalix.android.data.api.model

import com.squareup.moshi.Json

data class FetchSettingHomeMenuResponse(
  @Json(name = "managedHomeMenuItems")
  val items: List<SettingHomeMenuResponse>
)
