package co.meldalix.android.ui.model

/**
 * The minimum every kind of user exposes: uid, nickname and profile image, if any.
 */
interface UserBase {
  val uid: String
  val nickname: String
  val profileImage: Image?
}
