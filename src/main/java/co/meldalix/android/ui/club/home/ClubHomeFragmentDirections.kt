/*
 * Builds the navigation actions that lead away from the club home screen. Each local companion
 * function wraps its argument in a private data class that pairs a fixed action id with an
 * argument Bundle, and that Bundle is rebuilt on every read of arguments. The two global actions
 * delegate to NavExploreDirections. String arguments are stored under their parameter names, while
 * ClubPostDetailTarget and EditorConfig are stored as Parcelable or Serializable, chosen by a
 * class check at runtime.
 */
package co.meldalix.android.ui.club.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.editor.EditorConfig
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import java.io.Serializable

/**
 * The private constructor keeps callers on the companion functions.
 */
class ClubHomeFragmentDirections private constructor() {
  companion object {
    fun actionClubHomeToClubSettingHome(clubId: String): NavDirections =
        ActionClubHomeToClubSettingHome(clubId)

    fun actionClubHomeToClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        ActionClubHomeToClubPostDetail(target)

    fun actionClubHomeToClubNoticeList(clubId: String): NavDirections =
        ActionClubHomeToClubNoticeList(clubId)

    fun actionClubHomeToClubMemberProfile(clubMemberId: String): NavDirections =
        ActionClubHomeToClubMemberProfile(clubMemberId)

    fun actionClubHomeToClubMemberList(clubId: String): NavDirections =
        ActionClubHomeToClubMemberList(clubId)

    fun actionClubHomeToEditorHome(config: EditorConfig): NavDirections =
        ActionClubHomeToEditorHome(config)

    /**
     * Forwards to NavExploreDirections rather than a local data class, so the action id and bundle
     * come from there.
     */
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }

  /**
   * As a data class it has value equality, so two directions with the same clubId compare equal.
   */
  private data class ActionClubHomeToClubSettingHome(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_clubSettingHome

    /**
     * The getter creates a fresh Bundle on each access, so changing the returned Bundle does not
     * alter this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  private data class ActionClubHomeToClubPostDetail(
    val target: ClubPostDetailTarget
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_clubPostDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks the declared class, not the instance. Parcelable is preferred and Serializable is
        // the fallback. A type with neither throws UnsupportedOperationException when arguments is
        // read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionClubHomeToClubNoticeList(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_clubNoticeList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  /**
   * Uses the key clubMemberId instead of clubId, so the destination must read that name.
   */
  private data class ActionClubHomeToClubMemberProfile(
    val clubMemberId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_clubMemberProfile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubMemberId", this.clubMemberId)
        return result
      }
  }

  private data class ActionClubHomeToClubMemberList(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_clubMemberList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  private data class ActionClubHomeToEditorHome(
    val config: EditorConfig
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubHome_to_editorHome

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Makes the same Parcelable-then-Serializable choice as the post detail action, under the
        // key config.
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
