/*
 * Returns the ViewModelStore of the lazily supplied owner, which scopes created view models to
 * that owner; reading the store forces the Lazy.
 */
package co.meldalix.android.ui.club.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ClubHomeViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
