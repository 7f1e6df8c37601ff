/*
 * Maps a SnapHelper's snap view to its adapter position, giving NO_POSITION when no view is
 * snapped or the RecyclerView has no layout manager.
 */
package co.meldalix.android.utils.common.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun SnapHelper.getSnapPosition(view: RecyclerView): Int {
    val layoutManager = view.layoutManager
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager?.getPosition(snapView) ?: RecyclerView.NO_POSITION
}
