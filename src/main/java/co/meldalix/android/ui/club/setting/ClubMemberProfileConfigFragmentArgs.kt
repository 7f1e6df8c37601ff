/*
 * Carries the single required clubId navigation argument, converting it to and from a Bundle or a
 * SavedStateHandle under the key clubId. Both readers throw IllegalArgumentException on a missing
 * key and on a key mapped to null, so a built instance always holds a non-null id.
 */
package co.meldalix.android.ui.club.setting

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubMemberProfileConfigFragmentArgs(
  val clubId: String
) : NavArgs {
  /**
   * toBundle and fromBundle round-trip, so the same clubId string comes back under the same key.
   */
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
    fun fromBundle(bundle: Bundle): ClubMemberProfileConfigFragmentArgs {
      // Sets the bundle's class loader to this class's before any value is read from it.
      bundle.classLoader = ClubMemberProfileConfigFragmentArgs::class.java.classLoader
      val __clubId : String?
      if (bundle.containsKey("clubId")) {
        __clubId = bundle.getString("clubId")
        // A key that is present but holds null is rejected separately from a key that is missing.
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubMemberProfileConfigFragmentArgs(__clubId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubMemberProfileConfigFragmentArgs {
      val __clubId : String?
      if (savedStateHandle.contains("clubId")) {
        __clubId = savedStateHandle["clubId"]
        if (__clubId == null) {
          throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
      }
      return ClubMemberProfileConfigFragmentArgs(__clubId)
    }
  }
}
