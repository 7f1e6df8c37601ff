/*
 * Pairs a tooltip location with a point's relative X coordinate.
 */
package co.meldalix.android.ui.component

import android.graphics.Point

internal data class CalcLocationResult(val tooltipLocation: Point, val pointRelativeLocationX: Int)
