/*
 * Supplies the still-image view for the big image view and overrides only this method of the
 * Glide-based factory. The whole-bitmap decoder and the tiled region decoder both use the Skia
 * classes at ARGB_8888, so full images and tiles decode to the same pixel format.
 */
package co.meldalix.android.utils.common.media.bigImageView

import android.content.Context
import android.graphics.Bitmap
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.github.piasy.biv.view.GlideImageViewFactory

/** 适用于当前大图场景的 view factory */
class DlBigImageViewFactory : GlideImageViewFactory() {

    override fun createStillImageView(context: Context): SubsamplingScaleImageView {
        return SubsamplingScaleImageView(context).apply {
            setBitmapDecoderFactory(
                CompatDecoderFactory(
                    SkiaImageDecoder::class.java,
                    Bitmap.Config.ARGB_8888
                )
            )
            setRegionDecoderFactory(
                CompatDecoderFactory(
                    SkiaImageRegionDecoder::class.java,
                    Bitmap.Config.ARGB_8888
                )
            )
        }
    }

}
