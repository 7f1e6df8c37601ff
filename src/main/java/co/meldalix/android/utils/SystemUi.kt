/*
 * Window helpers that toggle edge-to-edge layout and set the status and navigation bar colors.
 */
package co.meldalix.android.utils

import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

object SystemUi {

    fun setLayoutFullScreen(window: Window, isFullScreen: Boolean) {
        // Passing true stops the window fitting system windows, so content draws behind the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, !isFullScreen)
    }

    fun setStatusBarColor(window: Window, color: Int) {
        // The color argument is a resource id, resolved against the window's context before it is
        // assigned.
        window.statusBarColor = ContextCompat.getColor(window.context, color)
    }

    fun setNaviStatusBarColor(window: Window, color: Int) {
        window.navigationBarColor = ContextCompat.getColor(window.context, color)
    }

}
