/*
 * A Glide transformation that copies the source image onto a pooled bitmap and draws the watermark
 * drawable near its top-right corner. equals, hashCode and updateDiskCacheKey all depend only on
 * watermark.id, so Glide treats two transformations with the same id as the same in its memory and
 * disk caches.
 */
package co.meldalix.android.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Size

import co.meldalix.android.ui.model.camera.ArCameraWatermark
import co.meldalix.android.utils.common.log.DlLog

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

class VlumArCameraWatermarkTransformation(val watermark: ArCameraWatermark) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val config = getAlphaSafeConfig(toTransform)
        val inSize = Size(toTransform.width, toTransform.height)
        val outSize = Size(outWidth, outHeight)
        // The target keeps the input's dimensions, not outWidth and outHeight, and is taken from
        // the pool to reuse memory.
        val bitmap = pool[toTransform.width, toTransform.height, config]

        val watermarkDrawable = watermark.drawable
        // The watermark is 30% of the output width, and its height keeps the drawable's aspect
        // ratio; for example, outWidth 1000 with a 200x100 drawable gives 300x150.
        val watermarkWidth = outSize.width * 0.3
        val watermarkHeight = watermarkWidth /
                (watermarkDrawable.intrinsicWidth.toDouble().div(watermarkDrawable.intrinsicHeight))
        val watermarkSize = Size(watermarkWidth.toInt(), watermarkHeight.toInt())

        // Offsets are fractions of the output width too: for outWidth 1000 this gives left 630,
        // top 50, right 930 and bottom 200.
        val topPos = (outSize.width * 0.05).toInt()
        val startPos = (outSize.width * 0.63).toInt()
        val endPos = startPos + watermarkSize.width
        val bottomPos = topPos + watermarkSize.height

        val canvas = Canvas(bitmap)

        // Draw input bitmap
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, null)

        // watermark
        watermark.drawable.setBounds(startPos, topPos, endPos, bottomPos)
        watermark.drawable.draw(canvas)
        // Detaches the bitmap from the canvas before it is handed back to Glide.
        canvas.setBitmap(null)

        DlLog.d(TAG, "transformed, input: $inSize, output: $outSize")
        return bitmap
    }

    private fun getAlphaSafeConfig(inBitmap: Bitmap): Bitmap.Config {
        // Half-float input keeps its config; any other config becomes ARGB_8888, so the result
        // always has an alpha channel.
        return if (Bitmap.Config.RGBA_F16 == inBitmap.config) { // Alpha is supported.
            Bitmap.Config.RGBA_F16
        } else Bitmap.Config.ARGB_8888
    }

    override fun equals(other: Any?): Boolean {
        return other is VlumArCameraWatermarkTransformation &&
                watermark.id == other.watermark.id
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            -1230773937,
            Util.hashCode(watermark.id)
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class-name bytes, followed by the 4-byte id, form the disk cache key, which matches
        // equals.
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES)
            .putInt(watermark.id)
            .array())
    }

    companion object {
        private const val ID = "co.meldalix.android.utils.VlumArCameraWatermarkTransformation"
        private const val TAG = "ArCameraWatermarkTr"
        private val ID_BYTES = ID.toByteArray(CHARSET)
    }

}
