package co.meldalix.android.utils.common.media.bigImageView

import co.meldalix.android.utils.common.media.bigImageView.model.DlBigImageViewLoadState

/** 大图View的加载状态监听 */
interface DlBigImageViewStateListener {

    /** 状态发生改变 */
    fun onLoadStateChanged(state: DlBigImageViewLoadState)

}
