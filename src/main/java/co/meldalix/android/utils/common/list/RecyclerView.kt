/*
 * Reports the top when no upward scroll remains and the bottom when no downward scroll remains.
 */
package co.meldalix.android.utils.common.list

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtTheTop() = !canScrollVertically(-1)

fun RecyclerView.isAtTheBottom() = !canScrollVertically(1)
