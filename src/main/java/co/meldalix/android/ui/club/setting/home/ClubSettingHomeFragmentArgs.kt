/*
 * Carries the one required clubId navigation argument for the club setting home screen and
 * converts it to and from a Bundle or a SavedStateHandle. Both reading paths throw
 * IllegalArgumentException on a missing key or a null value, so every ClubSettingHomeFragmentArgs
 * they return holds a non-null id.
 */
package co.meldalix.android.ui.club.setting.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubSettingHomeFragmentArgs(
  val clubId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("clubId", this.clubId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("clubId", this.clubId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClubSettingHomeFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = ClubSettingHomeFragmentArgs::class.java.classLoader
      val __clubId : String?
      if (bundle.containsKey("clubId")) {
        __clubId = bundle.getString("clubId")
        // A key that is present but holds null is rejected apart from an absent key, so the two
        // cases give different messages.
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubSettingHomeFragmentArgs(__clubId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubSettingHomeFragmentArgs {
      val __clubId : String?
      if (savedStateHandle.contains("clubId")) {
        __clubId = savedStateHandle["clubId"]
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubSettingHomeFragmentArgs(__clubId)
    }
  }
}
