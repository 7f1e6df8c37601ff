/*
 * A function object that returns the fragment it was built with on each call.
 */
package co.meldalix.android.ui.club.home

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
