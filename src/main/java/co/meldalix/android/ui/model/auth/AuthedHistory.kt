/*
 * Stores which uid authenticated with which provider, and when. authedAt defaults to the current
 * instant when it is omitted.
 */
package co.meldalix.android.ui.model.auth

import com.squareup.moshi.JsonClass

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class AuthedHistory(
  val uid: String,
  val provider: AccountProvider,
  val authedAt: Instant = Instant.now()
)
