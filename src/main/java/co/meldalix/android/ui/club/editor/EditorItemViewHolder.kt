/*
 * Base holder for editor rows: it ties each row to a lifecycle owner and gives no-op hooks for
 * attach, detach, selection and release.
 */
package co.meldalix.android.ui.club.editor

import android.view.View
import androidx.lifecycle.LifecycleOwner
import co.meldalix.android.utils.common.list.LifecycleViewHolder

open class EditorItemViewHolder(
    lifecycleOwner: LifecycleOwner,
    itemView: View,
): LifecycleViewHolder(
    lifecycleOwner, itemView
) {
    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedToWindow() {}

    open fun onSelected(isSelected: Boolean) {}

    open fun release() {}
}
