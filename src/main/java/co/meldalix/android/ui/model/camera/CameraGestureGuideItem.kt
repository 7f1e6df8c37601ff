/*
 * Bundles the resource ids for one gesture guide entry: its title, gesture text, image and
 * description.
 */
package co.meldalix.android.ui.model.camera

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CameraGestureGuideItem(
    @StringRes val title: Int,
    @StringRes val gestureDescription: Int,
    @DrawableRes val image: Int,
    @StringRes val description: Int,
)
