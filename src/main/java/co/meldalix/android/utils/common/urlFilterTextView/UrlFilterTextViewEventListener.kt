package co.meldalix.android.utils.common.urlFilterTextView

import android.net.Uri

/**
 * Both callbacks run on the view's thread, from layout and from click handling.
 */
interface UrlFilterTextViewEventListener {
    /**
     * url 이 click 되었을 때 콜백.
     */
    fun onUrlClicked(uri: Uri)

    /**
     * expandable 여부가 변경되었을 때 콜백. maxLines 를 넘을 경우 expandable 로 판단함.
     */
    fun onExpandableChanged(isExpandable: Boolean)
}
