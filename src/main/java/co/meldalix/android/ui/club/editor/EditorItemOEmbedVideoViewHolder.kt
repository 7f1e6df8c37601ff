/*
 * Shows an oEmbed video block in the club editor as a Glide thumbnail plus a web view that renders
 * HTML built from the item's video data. bind stores the item, collects the view model's UI state
 * while the holder is at least STARTED, creates and attaches a web view, then loads the page. The
 * item's loading flag is set before the load and cleared by the web view's onReady callback.
 * Attach and detach resume and pause the web view, and release takes it out of its container and
 * drops the item.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import co.meldalix.android.databinding.ItemEditorOembedVideoBinding
import co.meldalix.android.ui.component.webView.VlumArticleBlockWebView
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.DlGlide

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class EditorItemOEmbedVideoViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorOembedVideoBinding,
) :
    EditorItemViewHolder(lifecycleOwner, binding.root) {

    /**
     * Held so onSelected can update the highlight; it is null before the first bind and after
     * release, when onSelected changes nothing.
     */
    private var item: EditorItem.OEmbedVideo? = null
    /**
     * While null, the resume and pause calls and loadPage do nothing to a page.
     */
    private var webView: VlumArticleBlockWebView? = null

    companion object {
        private const val TAG = "EditorItemOEmbedVideoViewHolder"

        /**
         * Inflated with attachToRoot false, so the parent is only used for layout parameters.
         */
        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemOEmbedVideoViewHolder(
            lifecycleOwner, ItemEditorOembedVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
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
        webView?.let { webView->
            binding.webViewContainer.removeView(webView)
        }
        item = null
    }

    override fun onSelected(isSelected: Boolean) {
        super.onSelected(isSelected)
        item?.updateUiState(isHighlighted = isSelected)
    }

    fun bind(vm: EditorHomeViewModel, item: EditorItem.OEmbedVideo) {
        binding.vm = vm
        this.item = item
        binding.item = item
        // The holder is its own lifecycle owner, so bound observables follow the holder's
        // lifecycle.
        binding.lifecycleOwner = this

        initUiStateObserver(vm, item)

        if (item.articleBlockData.thumbnail != null) {
            Glide.with(binding.thumbnailImageView)
                .load(item.articleBlockData.thumbnail?.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.thumbnailImageView)
        } else {
            // Clearing stops a thumbnail from an earlier bind of this reused view from staying
            // visible.
            DlGlide.clearImageView(binding.thumbnailImageView)
        }

        initWebView(vm, item)
        loadPage(item)

        binding.executePendingBindings()
    }

    private fun initUiStateObserver(vm: EditorHomeViewModel, item: EditorItem.OEmbedVideo) {
        lifecycleScope.dlLaunch {
            // Collection stops when the lifecycle drops below STARTED and restarts when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect {
                    // The delete button is disabled while the view model reports loading.
                    item.updateUiState(isDeleteButtonEnabled = it.isLoading.not())
                }
            }
        }
    }

    private fun initWebView(vm: EditorHomeViewModel, item: EditorItem.OEmbedVideo) {
        val context = binding.root.context
        webView = VlumArticleBlockWebView.init(
            context = context,
            enableFixedRatio = true,
            onReady = {
                item.updateUiState(isLoading = false)
            },
            onLinkClick = { vm.openLink(it.toString()) }
        ).also {
            // The web view receives the holder's lifecycle events.
            lifecycle.addObserver(it)
            binding.webViewContainer.addView(it)
        }
    }

    private fun loadPage(item: EditorItem.OEmbedVideo) {
        // Set before loading so the item stays loading until onReady sets it false.
        item.updateUiState(isLoading = true)
        val html = item.articleBlockData.video.buildHtml()
        DlLog.d(TAG, "loadPage, html: $html")
        if (webView != null) {
            webView?.loadHtml(html)
        } else {
            DlLog.w(TAG, "webView not initialized")
        }
    }
}
