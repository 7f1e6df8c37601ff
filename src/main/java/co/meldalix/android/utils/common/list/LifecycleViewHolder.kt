/*
 * Gives each RecyclerView holder its own LifecycleOwner, so work observed during a bind stops when
 * the item leaves the screen or is recycled. Adapters call onBeforeBound and onAfterBound around
 * binding, and onAppear, onDisappear and onDestroy from window and recycling callbacks. The
 * appeared and bounded flags let attach and bind arrive in either order. Each bind replaces the
 * LifecycleRegistry, so observers from the previous bind end in DESTROYED.
 */
package co.meldalix.android.utils.common.list

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * View Holder with custom lifecycle
 */
abstract class LifecycleViewHolder(
    parentLifecycleOwner: LifecycleOwner,
    itemView: View
) : RecyclerView.ViewHolder(itemView), LifecycleOwner, LifecycleObserver {

    private var appeared: Boolean = false
    private var bounded: Boolean = false
    private var initialized: Boolean = false
    /**
     * This is lateinit and is only created in onBeforeBound, so reading lifecycle before the first
     * bind throws.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry
    private var privateTagName: String? = null
    private var weakDestroyObserver: WeakDestroyObserver? = null
    private val weakParentLifecycleOwner: WeakReference<LifecycleOwner> = WeakReference(parentLifecycleOwner)

    val resources: Resources by lazy { itemView.resources }

    fun onAppear() {
        if (initialized) {
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
            // The INITIALIZED check falls through to this one, so one call can go from INITIALIZED
            // to CREATED to STARTED. RESUMED needs a completed bind, and a DESTROYED registry is
            // left as it is.
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
            if (bounded) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
        }
        appeared = true
    }

    fun onDisappear() {
        if (initialized) {
            if (lifecycleRegistry.currentState == Lifecycle.State.RESUMED) {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
            if (lifecycleRegistry.currentState == Lifecycle.State.STARTED) {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
        }
        appeared = false
    }

    fun onDestroy() {
        if (initialized) {
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
            if (lifecycleRegistry.currentState == Lifecycle.State.RESUMED) {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
            if (lifecycleRegistry.currentState == Lifecycle.State.STARTED) {
                lifecycleRegistry.currentState = Lifecycle.State.CREATED
            }
            // Each check sees the state set by the one above, so RESUMED steps through STARTED and
            // CREATED to DESTROYED in a single call.
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        }
        if (bounded) {
            bounded = false
            onUnbounded()
        }
        // Removes the observer from the parent lifecycle if the parent is still reachable, then
        // clears it so a second onDestroy skips this.
        val weakDestroyObserver = weakDestroyObserver
        if (weakDestroyObserver != null) {
            weakParentLifecycleOwner.get()?.lifecycle?.removeObserver(weakDestroyObserver)
            this.weakDestroyObserver = null
        }
    }

    @Suppress("UNUSED")
    fun onBeforeBound() {
        // A rebind first tears down the previous lifecycle, so its observers reach DESTROYED
        // before the new registry replaces it.
        if (initialized) {
            onDestroy()
        }
        val weakDestroyObserver = WeakDestroyObserver(this)
        weakParentLifecycleOwner.get()?.lifecycle?.addObserver(weakDestroyObserver)
        this.weakDestroyObserver = weakDestroyObserver
        privateTagName = null
        // A new registry is made for each bind and stops at STARTED; onAfterBound raises it to
        // RESUMED when the view has already appeared.
        lifecycleRegistry = LifecycleRegistry(this)
        initialized = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    @Suppress("UNUSED")
    fun onAfterBound() {
        bounded = true
        if (appeared) {
            onAppear()
        }
    }

    open fun onUnbounded() = Unit

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    @Suppress("UNUSED")
    fun setTagName(name: String) {
        privateTagName = name
    }
}
