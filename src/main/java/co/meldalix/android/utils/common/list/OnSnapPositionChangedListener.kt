/*
 * Receives an Int position whenever the snap position changes.
 */
package co.meldalix.android.utils.common.list

interface OnSnapPositionChangedListener {
    fun onSnapPositionChanged(pos: Int)
}
