/*
 * Converts the settings home screen's single optional navigation argument, a SettingHomeTarget,
 * between this typed class and the Bundle or SavedStateHandle forms that navigation passes around.
 * The two companion readers look up the "target" key and fall back to null when it is absent,
 * while toBundle and toSavedStateHandle write the value back under that same key. Reading throws
 * UnsupportedOperationException if SettingHomeTarget is neither Parcelable nor Serializable,
 * whereas writing then leaves the key out.
 */
package co.meldalix.android.ui.setting.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import co.meldalix.android.ui.model.setting.SettingHomeTarget
import java.io.Serializable

data class SettingHomeFragmentArgs(
    val target: SettingHomeTarget? = null,
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingHomeFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the app's own Parcelable class
            // when reading the value.
            bundle.classLoader = SettingHomeFragmentArgs::class.java.classLoader
            val __target : SettingHomeTarget?
            if (bundle.containsKey("target")) {
                // SettingHomeTarget is a fixed class, so this check gives the same branch on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(SettingHomeTarget::class.java)
                    || Serializable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
                    __target = bundle.get("target") as SettingHomeTarget?
                } else {
                    throw UnsupportedOperationException(SettingHomeTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key maps to null, the same as the constructor default.
                __target = null
            }
            return SettingHomeFragmentArgs(__target)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingHomeFragmentArgs {
            val __target : SettingHomeTarget?
            if (savedStateHandle.contains("target")) {
                if (Parcelable::class.java.isAssignableFrom(SettingHomeTarget::class.java)
                    || Serializable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
                    __target = savedStateHandle.get<SettingHomeTarget?>("target") as SettingHomeTarget?
                } else {
                    throw UnsupportedOperationException(SettingHomeTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __target = null
            }
            return SettingHomeFragmentArgs(__target)
        }
    }
    /**
     * Parcelable is checked first, so a type that is both is stored as Parcelable. A null target
     * still writes the key with a null value, so fromBundle later finds the key and returns null.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
            __result.putParcelable("target", this.target as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
            __result.putSerializable("target", this.target as Serializable?)
        }
        return __result
    }

    /**
     * This uses the same ordering as toBundle, so both forms store the value the same way and read
     * back through the matching companion function.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
            __result["target"] = this.target as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SettingHomeTarget::class.java)) {
            __result["target"] = this.target as Serializable?
        }
        return __result
    }
}
