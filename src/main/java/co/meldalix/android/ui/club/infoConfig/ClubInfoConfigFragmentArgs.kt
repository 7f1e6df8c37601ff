/*
 * Holds the single required club id that the club info config screen receives as a navigation
 * argument, and converts it to and from a Bundle or a SavedStateHandle under the same "clubId"
 * key. Both factories reject a missing key or a null value with IllegalArgumentException, so every
 * instance built through them holds a non-null id.
 */
package co.meldalix.android.ui.club.infoConfig

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubInfoConfigFragmentArgs(
    val clubId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clubId", this.clubId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubInfoConfigFragmentArgs {
            // Sets the class loader the Bundle uses when unparcelling its values, before the key
            // is read.
            bundle.setClassLoader(ClubInfoConfigFragmentArgs::class.java.classLoader)
            val __clubId : String?
            if (bundle.containsKey("clubId")) {
                __clubId = bundle.getString("clubId")
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubInfoConfigFragmentArgs(__clubId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ClubInfoConfigFragmentArgs {
            // Mirrors fromBundle; passing the result of toSavedStateHandle here gives back an
            // equal instance, since data class equality compares clubId.
            val __clubId : String?
            if (savedStateHandle.contains("clubId")) {
                __clubId = savedStateHandle["clubId"]
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubInfoConfigFragmentArgs(__clubId)
        }
    }
}
