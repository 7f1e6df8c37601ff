/*
 * Holds the single required clubId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "clubId".
 */
package co.meldalix.android.ui.club.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubHomeFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ClubHomeFragmentArgs {
      // Sets the class loader before reading, so any values the bundle unparcels resolve against
      // this class's loader.
      bundle.setClassLoader(ClubHomeFragmentArgs::class.java.classLoader)
      val __clubId : String?
      if (bundle.containsKey("clubId")) {
        __clubId = bundle.getString("clubId")
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubHomeFragmentArgs(__clubId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubHomeFragmentArgs {
      val __clubId : String?
      if (savedStateHandle.contains("clubId")) {
        __clubId = savedStateHandle["clubId"]
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubHomeFragmentArgs(__clubId)
    }
  }
}
