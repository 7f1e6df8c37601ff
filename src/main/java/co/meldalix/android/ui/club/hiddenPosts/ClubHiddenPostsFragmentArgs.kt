/*
 * Carries the single required clubId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "clubId". Both readers reject a missing key and a key mapped to
 * null with IllegalArgumentException, so a constructed instance always holds a non-null id.
 */
package co.meldalix.android.ui.club.hiddenPosts

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubHiddenPostsFragmentArgs(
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
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubHiddenPostsFragmentArgs {
            // Sets the class loader so the bundle can unmarshal values using this app's classes.
            bundle.classLoader = ClubHiddenPostsFragmentArgs::class.java.classLoader
            val __clubId : String?
            if (bundle.containsKey("clubId")) {
                // containsKey is checked first so that an absent key and an explicit null produce
                // different error messages.
                __clubId = bundle.getString("clubId")
                if (__clubId == null) {
                    throw IllegalArgumentException("""Argument "clubId" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubHiddenPostsFragmentArgs(__clubId)
        }

        @Suppress("CanBeVal")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubHiddenPostsFragmentArgs {
            val __clubId : String?
            if (savedStateHandle.contains("clubId")) {
                // Same two checks as fromBundle, applied to the handle instead.
                __clubId = savedStateHandle["clubId"]
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubHiddenPostsFragmentArgs(__clubId)
        }
    }
}
