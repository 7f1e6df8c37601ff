/*
 * Carries the post detail screen's one required navigation argument, a ClubPostDetailTarget kept
 * under the key "target", and converts it to and from a Bundle or a SavedStateHandle. Writers
 * choose Parcelable or Serializable storage by checking the target's class at run time, and
 * readers accept either form. Reading throws IllegalArgumentException when the key is absent or
 * holds null. Every path throws UnsupportedOperationException if the target type is neither
 * Parcelable nor Serializable.
 */
package co.meldalix.android.ui.club.post

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import co.meldalix.android.ui.model.club.post.detail.ClubPostDetailTarget
import java.io.Serializable

data class ClubPostDetailFragmentArgs(
  val target: ClubPostDetailTarget
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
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

  /**
   * Same storage rule as toBundle, for code that reads its arguments through a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
      result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
      result.set("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClubPostDetailFragmentArgs {
      // Unmarshalling a Parcelable of an app class needs this class loader rather than the
      // framework's default.
      bundle.setClassLoader(ClubPostDetailFragmentArgs::class.java.classLoader)
      val __target : ClubPostDetailTarget?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
          // The target was stored either as Parcelable or as Serializable, so one untyped get
          // followed by a cast reads both forms. A value of any other type makes the cast throw
          // ClassCastException.
          __target = bundle.get("target") as ClubPostDetailTarget?
        } else {
          throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is still an error, because target is non-null. Past this
        // check Kotlin smart-casts __target to non-null for the constructor below.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return ClubPostDetailFragmentArgs(__target)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ClubPostDetailFragmentArgs {
      val __target : ClubPostDetailTarget?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(ClubPostDetailTarget::class.java)) {
          __target = savedStateHandle.get<ClubPostDetailTarget?>("target")
        } else {
          throw UnsupportedOperationException(ClubPostDetailTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return ClubPostDetailFragmentArgs(__target)
    }
  }
}
