/*
 * Carries the grid position where club items begin, for span sizing.
 */
package co.meldalix.android.ui.model.explore

data class SpanSizeLookupData(val clubsAdapterStartPosition: Int)
