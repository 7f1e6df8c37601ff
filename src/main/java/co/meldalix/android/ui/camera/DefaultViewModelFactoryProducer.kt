/*
 * Supplies the activity's default ViewModelProvider.Factory as a function object, read on each
 * invoke.
 */
package co.meldalix.android.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
