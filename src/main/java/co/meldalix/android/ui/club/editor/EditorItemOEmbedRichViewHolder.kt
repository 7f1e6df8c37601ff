/*
 * Shows an oEmbed rich editor item in a web view inside a list row. bind sets the binding values,
 * starts watching the view model's uiState, creates the web view and loads the item's HTML into
 * it, in that order. The web view goes into the fixed-ratio or wrap-content container, depending
 * on whether the content has a size. loadPage sets the item to loading, and the web view's ready
 * callback clears it. Attaching and detaching resume and pause the web view, and release takes it
 * out of its container and drops the item.
 */
package co.meldalix.android.ui.club.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemEditorOembedRichBinding
import co.meldalix.android.ui.component.webView.VlumArticleBlockWebView
import co.meldalix.android.ui.model.club.editor.EditorItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

class EditorItemOEmbedRichViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemEditorOembedRichBinding,
) : EditorItemViewHolder(lifecycleOwner, binding.root) {

    companion object {
        private const val TAG = "EditorItemOEmbedRichViewHolder"

        fun from(lifecycleOwner: LifecycleOwner, parent: ViewGroup) = EditorItemOEmbedRichViewHolder(
            lifecycleOwner, ItemEditorOembedRichBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private lateinit var webView: VlumArticleBlockWebView
    private var item: EditorItem.OEmbedRich? = null

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The check covers a row attached before its first bind, when no web view exists yet.
        if (::webView.isInitialized) webView.onResume()
    }

    override fun onViewDetachedToWindow() {
        super.onViewDetachedToWindow()
        if (::webView.isInitialized) webView.onPause()
    }

    fun bind(vm: EditorHomeViewModel, item: EditorItem.OEmbedRich) {
        binding.vm = vm
        this.item = item
        binding.item = item
        binding.lifecycleOwner = this

        initUiStateObserver(vm, item)
        initWebView(vm, item)
        loadPage(item)

        binding.executePendingBindings()
    }

    private fun initUiStateObserver(vm: EditorHomeViewModel, item: EditorItem.OEmbedRich) {
        // repeatOnLifecycle starts collecting each time the holder reaches STARTED and cancels
        // below it, so no updates arrive while the row is stopped.
        lifecycleScope.dlLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collect {
                    // The delete button is enabled only while the view model is not loading.
                    item.updateUiState(isDeleteButtonEnabled = !it.isLoading)
                }
            }
        }
    }

    private fun initWebView(vm: EditorHomeViewModel, item: EditorItem.OEmbedRich) {
        val context = binding.root.context
        // For example, content with a size uses the fixed-ratio container and fixed-ratio HTML,
        // and content with a null size wraps its content.
        val shouldSetFixedRatio = item.articleBlockData.content.size != null
        webView = VlumArticleBlockWebView.init(
            context = context,
            enableFixedRatio = shouldSetFixedRatio,
            onReady = {
                item.updateUiState(isLoading = false)
            },
            onLinkClick = { uri ->
                vm.openLink(uri.toString())
            },
        )
        // Registering the web view on the holder's lifecycle lets it follow the holder's lifecycle
        // events.
        lifecycle.addObserver(webView)

        if (shouldSetFixedRatio) {
            binding.webViewContainerFixedRatio.addView(webView)
        } else {
            binding.webViewContainerWrapContent.addView(webView)
        }
    }

    private fun loadPage(item: EditorItem.OEmbedRich) {
        // Loading is flagged before the HTML is handed over, and the web view's ready callback
        // clears it.
        item.updateUiState(isLoading = true)

        val shouldSetFixedRatio = item.articleBlockData.content.size != null
        // The same flag goes to buildHtml, so the HTML layout matches the container chosen in
        // initWebView.
        val html = item.articleBlockData.content.buildHtml(shouldSetFixedRatio)

        DlLog.d(TAG, "loadPage, html: $html")
        // bind always calls initWebView first, so on that path this check passes.
        if (::webView.isInitialized) {
            webView.loadHtml(html)
        } else {
            DlLog.w(TAG, "webView not initialized")
        }
    }

    override fun release() {
        super.release()
        // Which container holds the web view is not stored, so it is removed from both. Removing a
        // view that is not a child does nothing.
        if (::webView.isInitialized) {
            binding.webViewContainerWrapContent.removeView(webView)
            binding.webViewContainerFixedRatio.removeView(webView)
        }
        item = null
    }

    override fun onSelected(isSelected: Boolean) {
        super.onSelected(isSelected)

        // After release the item is null and the highlight is skipped.
        item?.updateUiState(isHighlighted = isSelected)
    }
}
