/*
 * Carries one required navigation argument, a ClubPostImageViewerTarget, between a typed NavArgs
 * object and either a Bundle or a SavedStateHandle. Writing and reading both pick their path by
 * checking at run time whether the target class is Parcelable or Serializable. They throw
 * UnsupportedOperationException when it is neither. All four conversions share the key "target",
 * so a value written by toBundle or toSavedStateHandle is read back by the matching from method.
 * Reading throws IllegalArgumentException when the key is absent or holds null, so a built
 * instance always has a non-null target.
 */
package co.meldalix.android.ui.club.post.imageViewer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import co.meldalix.android.ui.model.club.post.imageViewer.ClubPostImageViewerTarget
import java.io.Serializable

@Suppress("unused")
data class ClubPostImageViewerFragmentArgs(
    val target: ClubPostImageViewerTarget
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a target that is both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
            result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
            result.putSerializable("target", this.target as Serializable)
        } else {
            throw UnsupportedOperationException(
                    "${ClubPostImageViewerTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
            result.set("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
            result.set("target", this.target as Serializable)
        } else {
            throw UnsupportedOperationException(
                    "${ClubPostImageViewerTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubPostImageViewerFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // stored target can be restored to its own class.
            bundle.classLoader = ClubPostImageViewerFragmentArgs::class.java.classLoader
            val __target : ClubPostImageViewerTarget?
            if (bundle.containsKey("target")) {
                if (Parcelable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
                    // Both storage kinds are read back the same way, by casting the stored value
                    // to the target type.
                    __target = bundle.get("target") as ClubPostImageViewerTarget?
                } else {
                    throw UnsupportedOperationException(
                            "${ClubPostImageViewerTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated as an error, separate from the
                // missing-key case below.
                if (__target == null) {
                    throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return ClubPostImageViewerFragmentArgs(__target)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ClubPostImageViewerFragmentArgs {
            val __target : ClubPostImageViewerTarget?
            if (savedStateHandle.contains("target")) {
                if (Parcelable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java) ||
                        Serializable::class.java.isAssignableFrom(ClubPostImageViewerTarget::class.java)) {
                    // Unlike fromBundle, this path sets no class loader and reads the typed value
                    // straight from the handle.
                    __target = savedStateHandle.get<ClubPostImageViewerTarget?>("target")
                } else {
                    throw UnsupportedOperationException(
                            "${ClubPostImageViewerTarget::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__target == null) {
                    throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return ClubPostImageViewerFragmentArgs(__target)
        }
    }
}
