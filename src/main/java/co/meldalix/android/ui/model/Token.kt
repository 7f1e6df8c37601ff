/*
 * Parcelable user token triple whose scrubbed string keeps only the last eight characters of each
 * token.
 */
package co.meldalix.android.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Token(
  val uid: String,
  val accessToken: String,
  val refreshToken: String,
) : Parcelable {
  // This function is trying not to reveal values. ---------------------------------------------->
  fun toScrubbedString(): String {
    val postFixAccessSize = 8
    val postFixRefreshSize = 8
    // takeLast yields the whole value when it is eight or fewer characters long, and the uid is
    // printed in full.
    return "Token(uid: $uid, accessToken: ${accessToken.takeLast(postFixAccessSize)}, refreshToken: ${refreshToken.takeLast(
      postFixRefreshSize)})"
  }
  // ---------------------------------------------------------------------------------------------
}
