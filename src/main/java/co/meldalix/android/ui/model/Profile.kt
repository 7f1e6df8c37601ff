/*
 * Holds a user's uid and nickname; the profile image may be absent.
 */
package co.meldalix.android.ui.model

data class Profile(
  val uid: String,
  val nickname: String,
  val profileImage: Image? = null,
)
