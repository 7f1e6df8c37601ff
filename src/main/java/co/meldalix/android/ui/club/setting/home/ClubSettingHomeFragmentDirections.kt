/*
 * Builds NavDirections for each navigation action that starts from the club setting home screen.
 * Each private data class pairs a fixed action id with a Bundle holding its one String argument,
 * and that Bundle is built fresh on every read of arguments. Callers reach these classes only
 * through the companion factory functions, which return them typed as NavDirections. The two
 * global actions are delegated to NavExploreDirections rather than defined here.
 */
package co.meldalix.android.ui.club.setting.home

import android.os.Bundle
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget

/**
 * The private constructor leaves the companion functions as the only entry point, and nothing here
 * creates an instance.
 */
class ClubSettingHomeFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same clubId compare equal.
   */
  private data class ActionClubSettingHomeToClubInfoConfig(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubSettingHome_to_clubInfoConfig

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  /**
   * Unlike the other actions, this one carries a club member id under the key clubMemberId, not a
   * club id.
   */
  private data class ActionClubSettingHomeToClubMemberProfile(
    val clubMemberId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubSettingHome_to_clubMemberProfile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubMemberId", this.clubMemberId)
        return result
      }
  }

  private data class ActionClubSettingHomeToClubLeave(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubSettingHome_to_clubLeave

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  private data class ActionClubSettingHomeToClubNotificationConfig(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubSettingHome_to_clubNotificationConfig

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  private data class ActionClubSettingHomeToClubHiddenPosts(
    val clubId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clubSettingHome_to_clubHiddenPosts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  companion object {
    fun actionClubSettingHomeToClubInfoConfig(clubId: String): NavDirections =
        ActionClubSettingHomeToClubInfoConfig(clubId)

    fun actionClubSettingHomeToClubMemberProfile(clubMemberId: String): NavDirections =
        ActionClubSettingHomeToClubMemberProfile(clubMemberId)

    fun actionClubSettingHomeToClubLeave(clubId: String): NavDirections =
        ActionClubSettingHomeToClubLeave(clubId)

    fun actionClubSettingHomeToClubNotificationConfig(clubId: String): NavDirections =
        ActionClubSettingHomeToClubNotificationConfig(clubId)

    fun actionClubSettingHomeToClubHiddenPosts(clubId: String): NavDirections =
        ActionClubSettingHomeToClubHiddenPosts(clubId)

    /**
     * Forwards to the shared NavExploreDirections, so callers of this screen can reach the global
     * club destinations through the same object.
     */
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    /**
     * The target is passed through unchanged, and NavExploreDirections decides how it is put into
     * the bundle.
     */
    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
