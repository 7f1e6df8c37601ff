/*
 * Carries the one required clubMemberId string to the member profile screen. It converts the value
 * to and from a Bundle or a SavedStateHandle, using the same "clubMemberId" key both ways. Reading
 * from either form throws IllegalArgumentException when the key is absent or its value is null, so
 * any instance built from them holds a non-null id.
 */
package co.meldalix.android.ui.club.memberProfile

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubMemberProfileFragmentArgs(
    val clubMemberId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clubMemberId", this.clubMemberId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("clubMemberId", this.clubMemberId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubMemberProfileFragmentArgs {
            // The class loader is set before any value is read, so that unparcelling the bundle's
            // contents uses this app's loader.
            bundle.setClassLoader(ClubMemberProfileFragmentArgs::class.java.classLoader)
            val __clubMemberId : String?
            if (bundle.containsKey("clubMemberId")) {
                __clubMemberId = bundle.getString("clubMemberId")
                if (__clubMemberId == null) {
                    throw IllegalArgumentException("Argument \"clubMemberId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubMemberId\" is missing and does not have an android:defaultValue")
            }
            return ClubMemberProfileFragmentArgs(__clubMemberId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ClubMemberProfileFragmentArgs {
            val __clubMemberId : String?
            if (savedStateHandle.contains("clubMemberId")) {
                __clubMemberId = savedStateHandle["clubMemberId"]
                if (__clubMemberId == null) {
                    throw IllegalArgumentException("Argument \"clubMemberId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubMemberId\" is missing and does not have an android:defaultValue")
            }
            return ClubMemberProfileFragmentArgs(__clubMemberId)
        }
    }
}
