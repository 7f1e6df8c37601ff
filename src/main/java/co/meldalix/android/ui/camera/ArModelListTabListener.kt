/*
 * Restyles a tab's custom view when its selection changes: a selected tab gets a bold title in
 * gray_100 and a fully opaque icon, and an unselected one goes back to the default typeface,
 * gray_400 and an icon at 0.3 alpha.
 */
package co.meldalix.android.ui.camera

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import co.meldalix.android.R
import co.meldalix.android.databinding.ItemArModelGroupTabLayoutBinding

import com.google.android.material.tabs.TabLayout

internal class ArModelListTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view are left alone; bind() only wraps the existing view, which
        // must hold the title and icon views of the tab item layout.
        val tabItemBinding =
            tab.customView?.let { ItemArModelGroupTabLayoutBinding.bind(it) } ?: return
        val context = tabItemBinding.root.context
        tabItemBinding.title.typeface = Typeface.DEFAULT_BOLD
        tabItemBinding.title.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.gray_100
            )
        )
        tabItemBinding.icon.alpha = 1.0f
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabItemBinding =
            tab.customView?.let { ItemArModelGroupTabLayoutBinding.bind(it) } ?: return
        val context = tabItemBinding.root.context
        tabItemBinding.title.typeface = Typeface.DEFAULT
        tabItemBinding.title.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.gray_400
            )
        )
        tabItemBinding.icon.alpha = 0.3f
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Nothing to do.
    }
}
