/*
 * Lists the destinations the post detail screen can navigate to, each as a NavDirections that
 * pairs an action id with an argument Bundle. The two global actions are forwarded to
 * NavExploreDirections. The three screen-specific actions are private data classes, reached only
 * through the companion's factory functions. Each arguments getter builds a new Bundle on every
 * read, stores objects as Parcelable or Serializable depending on the argument's class, and throws
 * UnsupportedOperationException if the class is neither.
 */
package co.meldalix.android.ui.club.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way to use this class.
 */
class ClubPostDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Reuses the global actions of NavExploreDirections, so callers get them from the same place
     * as this screen's own actions.
     */
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)

    fun actionClubPostDetailToClubMemberProfile(clubMemberId: String):
        NavDirections = ActionClubPostDetailToClubMemberProfile(clubMemberId)

    fun actionClubPostDetailToPostImageViewer(target: ClubPostImageViewerTarget):
        NavDirections = ActionClubPostDetailToPostImageViewer(target)

    fun actionClubPostDetailToEditorHome(config: EditorConfig): NavDirections =
        ActionClubPostDetailToEditorHome(config)
  }

  /**
   * As a data class, two directions with the same member id compare equal. The receiving screen
   * must read the id under the key "clubMemberId".
   */
  private data class ActionClubPostDetailToClubMemberProfile(
    val clubMemberId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubPostDetail_to_clubMemberProfile

    /**
     * A custom getter, so every access yields a fresh Bundle that callers may change without
     * affecting later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubMemberId", this.clubMemberId)
      return result
    }
  }

  private data class ActionClubPostDetailToPostImageViewer(
    val target: ClubPostImageViewerTarget
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubPostDetail_to_postImageViewer

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable wins when the target implements both interfaces, the same order used for the
      // detail screen's own target.
      if (Parcelable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
        result.putParcelable("target", this.target as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
        result.putSerializable("target", this.target as Serializable)
      } else {
        throw UnsupportedOperationException(ClubPostImageViewerTarget::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionClubPostDetailToEditorHome(
    val config: EditorConfig
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubPostDetail_to_editorHome

    override val arguments: Bundle get() {
      val result = Bundle()
      // The editor's config is stored under "config", with the same Parcelable-first rule.
      if (Parcelable::class.java.isAssignableFrom(EditorConfig::class.java)) {
        result.putParcelable("config", this.config as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EditorConfig::class.java)) {
        result.putSerializable("config", this.config as Serializable)
      } else {
        throw UnsupportedOperationException(EditorConfig::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
