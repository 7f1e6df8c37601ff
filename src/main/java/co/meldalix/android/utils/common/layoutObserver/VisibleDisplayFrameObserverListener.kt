package co.meldalix.android.utils.common.layoutObserver

/**
 * Activity 의 Root Layout Size 가 변화했을 때 Notify 받기 위한 Listener
 */
interface VisibleDisplayFrameObserverListener {
    /**
     * Gives the activity decor view bounds and the popup's visible frame bounds, all in pixels.
     */
    fun onChanged(rootTop: Int, rootBottom: Int, visibleFrameTop: Int, visibleFrameBottom: Int)
}
