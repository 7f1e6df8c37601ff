/*
 * Hosts the main screen. It inflates the layout full screen, connects the bottom navigation bar to
 * the NavHostFragment's controller, and sets margins on the root view from the sizes reported by a
 * window layout observer. The bar is shown only on the exploreHome and clubHome destinations.
 * Reselecting a tab pops back to the start of that tab's graph, and long presses on tab items are
 * consumed. The observer is created in onCreate and released in onDestroy, so windowLayoutObserver
 * is null outside that span.
 */
package co.meldalix.android.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import co.meldalix.android.R
import co.meldalix.android.databinding.ActivityMainBinding
import co.meldalix.android.ui.VlumActivity
import co.meldalix.android.utils.SystemUi
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserver
import co.meldalix.android.utils.common.layoutObserver.DlWindowLayoutObserverListener
import co.meldalix.android.utils.common.log.DlLog
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

class MainActivity : VlumActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    private lateinit var binding: ActivityMainBinding

    private var _windowLayoutObserver: DlWindowLayoutObserver? = null
    val windowLayoutObserver get() = _windowLayoutObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        SystemUi.setLayoutFullScreen(window, true)
        // Runs after setContentView because the observer and the bottom navigation setup both need
        // the inflated binding.root.
        initWindowLayoutObserver()
        initBottomNav()
    }

    override fun onDestroy() {
        releaseWindowLayoutObserver()
        super.onDestroy()
    }

    private fun initBottomNav() {
        // The cast throws if mainNavHostFragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        binding.bottomNav.setupWithNavController(navController)

        // Any destination other than the two home screens hides the bar, for example a screen
        // pushed on top of exploreHome.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.exploreHome,
                R.id.clubHome -> {
                    showBottomNavigationView()
                }
                else -> {
                    hideBottomNavigationView()
                }
            }
        }

        binding.bottomNav.setOnItemReselectedListener { item: MenuItem ->
            DlLog.d(
                TAG, "bottomNav, itemReselected, menuItem: " +
                        "(itemId: ${item.itemId}, title: ${item.title})"
            )

            // This finds a graph only when the menu item id matches the id of a nested NavGraph in
            // the root graph. A plain destination or an unknown id gives null, and nothing is
            // popped. With inclusive false, the start destination stays on top.
            val navigationBackStackStartDestination = (navController.graph.nodes[item.itemId] as? NavGraph)?.startDestinationId
            if (navigationBackStackStartDestination != null) {
                navController.popBackStack(navigationBackStackStartDestination, false)
            }
        }

        disableBottomNavItemLongClickable()
    }

    private fun disableBottomNavItemLongClickable() {
        // bottomNavigationMenuView가 아직 인메모리에 존재하지 않으면 null return
        val bottomNavigationMenuView: BottomNavigationMenuView = (
                binding.bottomNav.getChildAt(0) as? BottomNavigationMenuView
                ) ?: return

        val menuSize = binding.bottomNav.menu.size()
        for (index in 0 until menuSize) {
            val item = bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
            // Returning true consumes the long press, so the default long-press handling does not
            // run.
            item.setOnLongClickListener { true }
        }
    }

    private fun showBottomNavigationView() {
        // Both animations last 150 ms and start from the current values, so showing the bar while
        // it is half hidden reverses it smoothly.
        binding.bottomNavLayout
            .animate()
            .translationY(0F)
            .alpha(1.0F)
            .setDuration(150L)
    }

    private fun hideBottomNavigationView() {
        // Moves the layout down by the bar's height so it slides fully off screen while fading to
        // transparent.
        val distanceToYMove = resources.getDimension(R.dimen.bottom_navigation_view_height)

        binding.bottomNavLayout
            .animate()
            .translationY(distanceToYMove)
            .alpha(0.0F)
            .setDuration(150L)
    }

    private fun initWindowLayoutObserver() {
        val windowLayoutObserver = DlWindowLayoutObserver(this, binding.root)
        windowLayoutObserver.initialize()
        windowLayoutObserver.addListener(
            object : DlWindowLayoutObserverListener {
                override fun onChanged(
                    statusBarMargin: Int,
                    navigationBarHeight: Int,
                    isKeyboardShowing: Boolean,
                    keyboardHeight: Int,
                    isFloatingKeyboard: Boolean
                ) {
                    DlLog.d(TAG, "layoutChanged")

                    // Because the window is laid out full screen, these margins keep content below
                    // the status bar and above the navigation bar. Assigning layoutParams again
                    // triggers a new layout. The keyboard values are not used here.
                    binding.root.apply {
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                            it.topMargin = statusBarMargin
                            it.bottomMargin = navigationBarHeight
                        }
                    }
                }
            }
        )
        _windowLayoutObserver = windowLayoutObserver
    }

    private fun releaseWindowLayoutObserver() {
        _windowLayoutObserver?.release()
        // Clearing the field means the public getter never returns a released observer.
        _windowLayoutObserver = null
    }

}
