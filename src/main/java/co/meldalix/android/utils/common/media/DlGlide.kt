/*
 * Loads images with Glide. The view loaders size each request, either from dimension resources or
 * with DimensionUtil.calcCapSize, then cross-fade the image into an ImageView. The two suspend
 * functions turn a CustomTarget callback into a coroutine result. Both suspend functions share
 * bitmapRequestListener, which logs failed loads and passes them to DlSentry.capture.
 * clearImageView uses Glide's clear on the view.
 */
package co.meldalix.android.utils.common.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import android.widget.ImageView
import co.meldalix.android.R
import co.meldalix.android.ui.model.ConfigurableMedia
import co.meldalix.android.ui.model.Media
import co.meldalix.android.ui.model.sticker.Sticker
import co.meldalix.android.utils.VlumArCameraWatermarkTransformation
import co.meldalix.android.utils.common.DimensionUtil
import co.meldalix.android.utils.common.extension.safeUriParse
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.roundToInt

object DlGlide {

    private const val TAG = "DlGlide"

    /**
     * Both callbacks return false, so Glide still delivers the result to the request's own target
     * after the listener runs; returning true would keep the CustomTargets below from ever
     * resuming their coroutine.
     */
    private val bitmapRequestListener = object : RequestListener<Bitmap> {

        private val tag = "$TAG:bitmapRequestListener"

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            DlLog.e(tag, "onLoadFailed, ${if(model is String) "url: $model" else model}", e)
            e?.let { DlSentry.capture(e) }
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    fun loadProfile(view: ImageView, url: String) {
        // A string that safeUriParse cannot parse returns without a request, so the view keeps
        // whatever it already showed.
        val uri = url.safeUriParse() ?: return
        loadProfile(view, uri)
    }

    fun loadProfile(view: ImageView, uri: Uri) {
        // One override value gives a square size from profile_size, which circleCropTransform then
        // crops to a circle; asBitmap is needed for the BitmapTransitionOptions cross-fade.
        Glide.with(view)
            .asBitmap()
            .load(uri)
            .override(view.resources.getDimension(R.dimen.profile_size).toInt())
            .apply(RequestOptions.circleCropTransform())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(view)
    }

    /**
     * Local images load by Uri and Remote images by their URL string, which the string overload
     * parses.
     */
    fun loadProfile(view: ImageView, image: ConfigurableMedia) {
        if (image is ConfigurableMedia.Local) {
            loadProfile(view, image.uri)
        } else if (image is ConfigurableMedia.Remote) {
            loadProfile(view, image.url)
        }
    }

    /**
     * The decode size comes from calcCapSize applied to the media's own size and capSize, which
     * defaults to the screen size.
     */
    fun loadConfigurableMedia(view: ImageView, media: ConfigurableMedia, capSize: Size = DimensionUtil.SCREEN_SIZE) {
        val size = DimensionUtil.calcCapSize(media.size, capSize)
        // The when expression yields a request builder for either branch, so the size, cross-fade
        // and target below apply to both. It needs no else branch, so Local and Remote are the
        // only kinds of ConfigurableMedia.
        when (media) {
            is ConfigurableMedia.Local -> Glide.with(view).load(media.uri)
            is ConfigurableMedia.Remote -> Glide.with(view).load(media.url)
        }
            .override(size.width, size.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadCommentImage(view: ImageView, image: Media) {
        // The cap box is built from the comment-media max width and height dimensions, rounded to
        // whole pixels.
        val size = DimensionUtil.calcCapSize(
            image.size,
            Size(
                view.resources.getDimension(R.dimen.club_post_detail_comment_media_max_width).roundToInt(),
                view.resources.getDimension(R.dimen.club_post_detail_comment_media_max_height).roundToInt()
            )
        )
        Glide.with(view)
            .load(image.url)
            .override(size.width, size.height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadCommentSticker(view: ImageView, sticker: Sticker) {
        // Comment stickers are decoded at a fixed size from dimension resources, whatever the
        // source image's size.
        Glide.with(view)
            .load(sticker.image.url)
            .override(
                view.resources.getDimension(R.dimen.club_post_detail_comment_sticker_width).roundToInt(),
                view.resources.getDimension(R.dimen.club_post_detail_comment_sticker_height).roundToInt()
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadStickerListSticker(view: ImageView, sticker: Sticker) {
        // Same as the comment sticker load, but sized from the sticker-list dimensions.
        Glide.with(view)
            .load(sticker.image.url)
            .override(
                view.resources.getDimension(R.dimen.sticker_list_sticker_width).roundToInt(),
                view.resources.getDimension(R.dimen.sticker_list_sticker_height).roundToInt()
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun clearImageView(view: ImageView) {
        Glide.with(view).clear(view)
    }

    // tryResume ignores callbacks that arrive after the continuation has already completed
    @OptIn(InternalCoroutinesApi::class)
    suspend fun buildWatermarkedBitmap(context: Context, bitmap: Bitmap, watermarkTransformation: VlumArCameraWatermarkTransformation): Bitmap? = suspendCancellableCoroutine { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(bitmap)
            .skipMemoryCache(true)
            .addListener(bitmapRequestListener)
            .transform(watermarkTransformation)
            .into(object : CustomTarget<Bitmap>() {
                // buildWatermarkedBitmap applies the watermark transformation to the given bitmap.
                // It skips only the memory cache, so each call produces a fresh bitmap, while disk
                // caching keeps Glide's default.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    continuation.tryResume(resource)?.let { continuation.completeResume(it) }
                }

                // The coroutine resumes with an exception, so callers must catch it.
                // bitmapRequestListener has already logged and reported the cause by then.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.tryResumeWithException(Exception("buildWatermarkedBitmap failed"))?.let { continuation.completeResume(it) }
                }

                // Resumes with null only if no result came first, so null means the request was
                // cleared before it finished. The isCompleted check ignores the clear Glide
                // performs after a normal delivery.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (!continuation.isCompleted) continuation.tryResume(null)?.let { continuation.completeResume(it) }
                }
            })
    }

    /**
     * The memory and disk caches are both skipped, so each call decodes the uri again at the given
     * override size.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun loadResizedBitmap(context: Context, uri: Uri, size: Size): Bitmap? = suspendCancellableCoroutine { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .override(size.width, size.height)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .addListener(bitmapRequestListener)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    continuation.tryResume(resource)?.let { continuation.completeResume(it) }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.tryResumeWithException(Exception("loadResizedBitmap failed"))?.let { continuation.completeResume(it) }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    if (!continuation.isCompleted) continuation.tryResume(null)?.let { continuation.completeResume(it) }
                }
            })
    }

}
