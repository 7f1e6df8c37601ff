/*
 * Navigation arguments for the member list screen, carrying one required club id. They convert to
 * and from a Bundle and a SavedStateHandle. Both readers throw IllegalArgumentException when the
 * key is missing or holds null, so a built instance always has a non-null clubId. toBundle and
 * toSavedStateHandle write the same "clubId" key the readers expect.
 */
package co.meldalix.android.ui.club.memberList

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubMemberListFragmentArgs(val clubId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubMemberListFragmentArgs {
            // Sets the class loader before any value is read, so unparcelling uses this app's
            // loader.
            bundle.classLoader = ClubMemberListFragmentArgs::class.java.classLoader
            val __clubId : String?
            if (bundle.containsKey("clubId")) {
                __clubId = bundle.getString("clubId")
                // The key can be present yet mapped to null, which is rejected separately from a
                // missing key.
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubMemberListFragmentArgs(__clubId)
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): ClubMemberListFragmentArgs {
            val __clubId : String?
            if (savedStateHandle.contains("clubId")) {
                // The stored value is read back as a nullable String, so a null stored under the
                // key reaches the check below.
                __clubId = savedStateHandle["clubId"]
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubMemberListFragmentArgs(__clubId)
        }
    }
    /**
     * Round trip: fromBundle(args.toBundle()) yields args equal to the original, since it is a
     * data class with one field.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("clubId", this.clubId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["clubId"] = this.clubId
        return __result
    }
}
