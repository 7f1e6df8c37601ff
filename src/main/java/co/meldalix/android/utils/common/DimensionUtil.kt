/*
 * Converts dp and sp to pixels using the system display metrics, and scales sizes while keeping
 * their aspect ratio. SCREEN_SIZE reads the metrics on every access. The two width constants are
 * fixed from that value when the object first loads.
 */
package co.meldalix.android.utils.common

import android.content.res.Resources
import android.util.Size
import android.util.TypedValue
import co.meldalix.android.ui.model.IllegalCalcSizeArgumentException
import kotlin.math.roundToInt

object DimensionUtil {

    // e.g. 800 x 1280
    val SCREEN_SIZE: Size
        get() = Resources.getSystem().displayMetrics.run {
            Size(widthPixels, heightPixels)
        }

    // e.g. 800 x 1280 -> 800
    val FULL_WIDTH_SIZE = SCREEN_SIZE.width

    // e.g. 800 x 1280 -> 400
    val HALF_WIDTH_SIZE = SCREEN_SIZE.width / 2

    fun dpToPx(dp: Float): Float {
        return TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    fun spToPx(sp: Float): Float {
        return TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
    }

    /**
     * e.g. 800x600 scaled to width 400: the ratio is 800/600 = 1.333, so the height is 400/1.333 =
     * 300, giving 400x300.
     */
    fun calcFitWidthSize(size: Size, targetWidth: Int): Size {
        // Zero or negative widths throw before the division.
        if (size.width <= 0) {
            throw IllegalCalcSizeArgumentException("invalid width, size: $size, targetWidth: $targetWidth")
        }

        val targetHeight = targetWidth / (size.width.toFloat() / size.height)

        return Size(targetWidth, targetHeight.roundToInt())
    }

    /**
     * Shrinks a size to fit inside targetSize and keeps its aspect ratio. It never enlarges, so a
     * size that already fits comes back unchanged.
     */
    fun calcCapSize(size: Size, targetSize: Size): Size {
        val originRatio = size.width.toFloat() / size.height.toFloat()
        val targetRatio = targetSize.width.toFloat() / targetSize.height.toFloat()

        // Comparing the two ratios picks the side that limits. e.g. 1600x900 into 800x800: 1.78 >=
        // 1 and 1600 > 800, so the height is 800/1.78 = 450, giving 800x450.
        return if (originRatio >= targetRatio) {
            // adjust to target width
            if (size.width > targetSize.width) {
                val newHeight = targetSize.width / originRatio
                Size(targetSize.width, newHeight.roundToInt())
            } else {
                size
            }
        } else {
            // adjust to target height
            if (size.height > targetSize.height) {
                val newWidth = targetSize.height * originRatio
                Size(newWidth.roundToInt(), targetSize.height)
            } else {
                size
            }
        }
    }
}
