/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException when the
 * fragment has none set.
 */
package co.meldalix.android.ui.club.home

import android.os.Bundle
import androidx.fragment.app.Fragment

class ClubHomeNavArgsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
