package co.meldalix.android.ui.model

/**
 * Upload target kinds, each carrying a string id.
 */
enum class UploadType(val id: String) {
  CLUB_WALL_PAPER_IMAGE("clubWallPaperImage"),
  CLUB_PROFILE_IMAGE("clubProfileImage"),
  CLUB_MEMBER_PROFILE_IMAGE("clubMemberProfileImage"),
  CLUB_POST_IMAGE("clubPostImage"),
  CLUB_POST_COMMENT_IMAGE("clubPostCommentImage"),
  /**
   * Its id, userProfileImage, differs from the constant's name.
   */
  DEFAULT_PROFILE_IMAGE("userProfileImage"),
  VERIFIED_PROFILE_IMAGE("verifiedProfileImage")
}
