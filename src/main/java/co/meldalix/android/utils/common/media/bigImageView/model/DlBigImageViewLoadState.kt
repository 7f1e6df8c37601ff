package co.meldalix.android.utils.common.media.bigImageView.model

/** 大图View的加载状态 */
sealed class DlBigImageViewLoadState {

    /** init 默认状态 */
    object Init : DlBigImageViewLoadState()

    /** loading */
    object Loading : DlBigImageViewLoadState()

    /** loaded 加载完成 */
    object Loaded : DlBigImageViewLoadState()

    /** failed 加载失败 */
    object Failed : DlBigImageViewLoadState()

}
