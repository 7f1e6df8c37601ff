/*
 * Converts the single required EditorConfig navigation argument between a typed value and the
 * Bundle or SavedStateHandle forms that the Navigation library passes around. Both writers and
 * both readers use the key "config" and the same type check: EditorConfig's class must be
 * Parcelable or Serializable, or they throw UnsupportedOperationException. The readers also throw
 * IllegalArgumentException when the key is absent or holds null. A round trip therefore succeeds
 * only for a non-null config stored under that key.
 */
package co.meldalix.android.ui.club.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import co.meldalix.android.ui.model.club.editor.EditorConfig
import java.io.Serializable

data class EditorHomeFragmentArgs(
  val config: EditorConfig,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the runtime value, so the branch taken is fixed per
    // type. Parcelable is tried first, so a type that implements both is stored as a Parcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EditorConfig::class.java)) {
      result.set("config", this.config as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditorConfig::class.java)) {
      result.set("config", this.config as Serializable)
    } else {
      throw UnsupportedOperationException(EditorConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditorHomeFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel app classes such as
      // EditorConfig.
      bundle.classLoader = EditorHomeFragmentArgs::class.java.classLoader
      val __config : EditorConfig?
      if (bundle.containsKey("config")) {
        if (Parcelable::class.java.isAssignableFrom(EditorConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(EditorConfig::class.java)) {
          // Bundle.get returns the raw stored object, so this one cast covers both the Parcelable
          // and the Serializable form written by toBundle.
          __config = bundle.get("config") as EditorConfig?
          if (__config == null) {
            throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(EditorConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default value, so a missing key fails here instead of producing an
        // args object.
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return EditorHomeFragmentArgs(__config)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditorHomeFragmentArgs {
      val __config : EditorConfig?
      if (savedStateHandle.contains("config")) {
        if (Parcelable::class.java.isAssignableFrom(EditorConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(EditorConfig::class.java)) {
          __config = savedStateHandle.get<EditorConfig?>("config")
          if (__config == null) {
            throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(EditorConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return EditorHomeFragmentArgs(__config)
    }
  }
}
