/*
 * Builds the NavDirections used to leave the editor home screen. A private data class carries a
 * ClubPostDetailTarget and packs it under the key "target" whenever the Navigation library reads
 * its arguments. The companion factories return either that local action or the global actions
 * from NavExploreDirections.
 */
package co.meldalix.android.ui.club.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.meldalix.android.NavExploreDirections
import co.meldalix.android.R
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import java.io.Serializable

class EditorHomeFragmentDirections private constructor() {
  private data class ActionEditorHomeToClubPostDetail(
    val target: ClubPostDetailTarget,
  ) : NavDirections {
    override val actionId: Int = R.id.action_editorHome_to_clubPostDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object {
    fun actionEditorHomeToClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        ActionEditorHomeToClubPostDetail(target)

    /**
     * The global actions delegate to NavExploreDirections, so their action ids and argument
     * packing come from there.
     */
    fun actionGlobalClubHome(clubId: String): NavDirections =
        NavExploreDirections.actionGlobalClubHome(clubId)

    fun actionGlobalClubPostDetail(target: ClubPostDetailTarget): NavDirections =
        NavExploreDirections.actionGlobalClubPostDetail(target)
  }
}
