/*
 * Carries the one required navigation argument, clubId, for the notice list screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "clubId". Both readers throw
 * IllegalArgumentException for a missing key and for a null value, so a constructed instance
 * always holds a non-null id.
 */
package co.meldalix.android.ui.club.notice

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ClubNoticeListFragmentArgs(
    val clubId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClubNoticeListFragmentArgs {
            // Sets the class loader before any read, so values the bundle unparcels resolve
            // against this app's classes.
            bundle.setClassLoader(ClubNoticeListFragmentArgs::class.java.classLoader)
            val __clubId : String?
            if (bundle.containsKey("clubId")) {
                // containsKey tells an absent key apart from one stored as null: the second case
                // passes the key check and then fails here with its own message.
                __clubId = bundle.getString("clubId")
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubNoticeListFragmentArgs(__clubId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClubNoticeListFragmentArgs {
            val __clubId : String?
            if (savedStateHandle.contains("clubId")) {
                // The String? declaration sets the type the generic handle lookup returns.
                __clubId = savedStateHandle["clubId"]
                if (__clubId == null) {
                    throw IllegalArgumentException("Argument \"clubId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clubId\" is missing and does not have an android:defaultValue")
            }
            return ClubNoticeListFragmentArgs(__clubId)
        }
    }
    /**
     * Mirrors fromBundle: for example, clubId "c1" becomes a bundle holding "clubId" → "c1", and
     * fromBundle on that bundle returns an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("clubId", this.clubId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["clubId"] = this.clubId
        return result
    }
}
