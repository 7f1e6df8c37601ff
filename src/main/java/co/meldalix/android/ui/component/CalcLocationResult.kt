package co.meldalix.android.ui.component

import android.graphics.Point

/**
 * Private to this file, so only code in this file can build or read a result.
 */
private data class CalcLocationResult(val tooltipLocation: Point, val pointRelativeLocationX: Int)
