/*
 * Supplies the activity's ViewModelStore as a function object, read on each invoke.
 */
package co.meldalix.android.ui.camera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
