/*
 * Wraps another owner producer and calls it anew on each invoke, not once when constructed.
 */
package co.meldalix.android.ui.club.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
