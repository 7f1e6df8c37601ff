/*
 * Wraps the third-party big image view so a caller starts a load with a uri and its known pixel
 * size, and follows progress through one listener. loadImage stores both values and reports
 * Loading before handing the uri to the base view. The loader callback set in init then reports
 * Loaded or Failed, and on success it tunes the exposed subsampling view. updateState keeps the
 * last state and forwards each change, and release cancels the request and drops the listener.
 */
package co.meldalix.android.utils.common.media.bigImageView

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Size
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.bigImageView.model.DlBigImageViewLoadState
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import java.io.File
import kotlin.math.min

class DlBigImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BigImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DlBigImageView"
    }

    private var uri: Uri? = null
    private var size: Size? = null
    private var listener: DlBigImageViewStateListener? = null
    private var state: DlBigImageViewLoadState =
        DlBigImageViewLoadState.Init

    init {
        this.setImageViewFactory(DlBigImageViewFactory())
        this.setInitScaleType(2)
        // Installed once here, so it serves every later showImage call; it reads uri and size from
        // the fields, which hold the values from the most recent loadImage.
        this.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onSuccess(image: File?) {
                DlLog.i(TAG, "load onSuccess, uri: ${uri}")
                updateState(DlBigImageViewLoadState.Loaded)
                this@DlBigImageView.setOptimizeDisplay(false)
                val ssiv = ssiv
                ssiv?.let {
                    it.setMinimumDpi(80)
                    // 双击缩放倍率按图片尺寸相对屏幕短边计算
                    val baseLength = min(
                        DimensionUtil.SCREEN_SIZE.width,
                        DimensionUtil.SCREEN_SIZE.height
                    )
                    // Example: a 1080x1920 image on a 1080x2340 screen gives (1080+1920)*100/1080
                    // = 277 after integer division; the fallback 160 applies only when no size was
                    // stored.
                    it.setDoubleTapZoomDpi(
                        (size?.let {
                            (it.width + it.height) * 100 / baseLength
                        } ?: 160)
                    )
                    it.setDoubleTapZoomDuration(200)
                }
            }

            override fun onFail(error: Exception?) {
                DlLog.e(TAG, "load onFail, uri: ${uri}", error)
                updateState(DlBigImageViewLoadState.Failed)
                error?.let { DlSentry.capture(it) }
            }

            override fun onCacheHit(imageType: Int, image: File?) {
                // 加载缩略图区块，暂时无需处理
            }

            override fun onCacheMiss(imageType: Int, image: File?) {
            }

            override fun onStart() {
            }

            override fun onFinish() {
            }

            override fun onProgress(progress: Int) {
            }
        })
    }

    fun loadImage(uri: Uri, size: Size) {
        this.uri = uri
        this.size = size

        // Reported before showImage, so the listener sees Loading ahead of any Loaded or Failed
        // from the callback.
        updateState(DlBigImageViewLoadState.Loading)

        this.showImage(uri)
    }

    fun setListener(listener: DlBigImageViewStateListener?) {
        this.listener = listener
    }

    fun release() {
        // Cancels only this view's request; other big image views keep their pending loads.
        cancel()
        listener = null
    }

    private fun updateState(state: DlBigImageViewLoadState) {
        this.state = state
        listener?.onLoadStateChanged(state)
    }

}
