/*
 * Renders an oEmbed video article block. bind sets the data-binding variables, shows the optional
 * thumbnail, creates a VlumArticleBlockWebView, puts it in webViewContainer and loads HTML built
 * from the block's video data. The item's loading flag is set from three places: loadPage sets it
 * true, the web view's first callback sets it false, and each uiState emission from the view model
 * overwrites it. The web view follows the holder's window attachment through onResume and onPause.
 * It is registered as an observer of the holder's lifecycle and is removed from the container in
 * release.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedVideoBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.component.webView.VlumArticleBlockWebView
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.DlGlide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ClubPostDetailArticleBlockOEmbedVideoViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: ClubPostDetailArticleBlockAdapter,
    private val binding: ItemPostDetailArticleBlockOembedVideoBinding
) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Null until initWebView runs in bind, so the attach, detach and release hooks use safe calls
     * and do nothing before then.
     */
    private var webView: VlumArticleBlockWebView? = null

    fun bind(vm: ClubPostDetailViewModel, item: ClubPostDetailArticleBlockItem.OEmbedVideo) {
        binding.vm = vm
        binding.item = item
        // The holder itself is the lifecycle owner, so binding expressions observe data on the
        // holder's lifecycle.
        binding.lifecycleOwner = this

        initUiStateObserver(vm, item)

        // With no thumbnail the image view is cleared, so a recycled holder does not keep the
        // previous block's image.
        item.articleBlock.data.thumbnail?.let { thumbnail ->
            binding.thumbnailImageView.run {
                Glide.with(this)
                    .load(thumbnail.url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
            }
        } ?: DlGlide.clearImageView(binding.thumbnailImageView)

        // The web view has to exist before loadPage runs, because loadPage loads into it.
        initWebView(vm, item)
        loadPage(item)

        binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        webView?.onResume()
    }

    override fun onViewDetachedToWindow() {
        super.onViewDetachedToWindow()
        webView?.onPause()
    }

    override fun release() {
        super.release()
        webView?.let {
            binding.webViewContainer.removeView(it)
        }
    }

    private fun initUiStateObserver(
        vm: ClubPostDetailViewModel,
        item: ClubPostDetailArticleBlockItem.OEmbedVideo
    ) {
        lifecycleScope.dlLaunch {
            // Collection runs only while the holder is at least STARTED, and it starts again each
            // time the holder returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect {
                    // Copies the view model's isLoading onto the item, so any emission can replace
                    // the value that loadPage or the web view callback set.
                    item.updateUiState(it.isLoading)
                }
            }
        }
    }

    private fun initWebView(
        vm: ClubPostDetailViewModel,
        item: ClubPostDetailArticleBlockItem.OEmbedVideo
    ) {
        // The first lambda clears the item's loading flag; the second passes a URL from the web
        // view to vm.openLink as a string.
        webView = VlumArticleBlockWebView.init(
            binding.root.context,
            true,
            { item.updateUiState(false) },
            { vm.openLink(it.toString()) }
        ).apply {
            // The qualified this selects the holder's lifecycle rather than the web view's, so the
            // web view receives the holder's lifecycle events.
            this@ClubPostDetailArticleBlockOEmbedVideoViewHolder.lifecycle.addObserver(this)
            binding.webViewContainer.addView(this)
        }
    }

    private fun loadPage(item: ClubPostDetailArticleBlockItem.OEmbedVideo) {
        // Marked as loading before the HTML is handed over; the first callback given in
        // initWebView clears it.
        item.updateUiState(true)

        val html = item.articleBlock.data.video.buildHtml()
        DlLog.d(TAG, "loadPage, html: $html")

        // The warning branch runs when the safe call yields null, as it does when webView was
        // never set.
        webView?.loadHtml(html)
            ?: DlLog.w(TAG, "webView not initialized")
    }

    companion object {
        private val TAG = ClubPostDetailArticleBlockOEmbedVideoViewHolder::class.java.simpleName
    }
}
