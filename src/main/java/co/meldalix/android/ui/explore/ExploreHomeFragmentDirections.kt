/*
 * Builds the navigation actions that lead away from the explore home screen. Global actions are
 * handed to NavExploreDirections, while local ones carry their own action id and argument Bundle.
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
package co.meldalix.android.ui.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import co.meldalix.android.ui.model.setting.SettingHomeTarget
import java.io.Serializable

class ExploreHomeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalClubHome(
      clubId: String
    ): NavDirections = NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)

    fun actionExploreHomeToClubHome(clubId: String): NavDirections =
        ActionExploreHomeToClubHome(clubId)

    fun actionExploreHomeToSettingHome(target: SettingHomeTarget? = null): NavDirections =
        ActionExploreHomeToSettingHome(target)

    /**
     * Search home takes no arguments, so only the action id is passed.
     */
    fun actionExploreHomeToSearchHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exploreHome_to_searchHome)
  }

  /**
   * As a data class, two actions with the same clubId compare equal.
   */
  private data class ActionExploreHomeToClubHome(
    val clubId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_exploreHome_to_clubHome

    /**
     * The getter builds a new Bundle on every read and stores the id under the key "clubId".
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
      }
  }

  private data class ActionExploreHomeToSettingHome(
    val target: SettingHomeTarget? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_exploreHome_to_settingHome

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is picked at run time by whether SettingHomeTarget is Parcelable, which is
        // checked first, or else Serializable. A null target is stored as null under "target". If
        // the type is neither, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable?)
        }
        return result
      }
  }
}
