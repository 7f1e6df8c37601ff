/*
 * Forwards a lifecycle's destroy event to a LifecycleViewHolder that is held only weakly, so the
 * observer does nothing once that holder has been garbage collected.
 */
package co.meldalix.android.utils.common.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class WeakDestroyObserver(viewHolder: LifecycleViewHolder) : DefaultLifecycleObserver {
    private val weakRef = WeakReference<LifecycleViewHolder>(viewHolder)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        weakRef.get()?.onDestroy()
    }
}
