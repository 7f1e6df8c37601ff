/*
 * Shows a rich oEmbed article block of a club post inside a web view. bind sets the binding
 * variables, mirrors the view model's loading state into the item, creates a web view, puts it in
 * one of two containers depending on whether the content has a size, and then loads HTML built
 * from that content. Attach, detach and release resume, pause and detach that web view.
 */
package co.meldalix.android.ui.club.post.articleBlock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.meldalix.android.databinding.ItemPostDetailArticleBlockOembedRichBinding
import co.meldalix.android.ui.club.post.ClubPostDetailViewModel
import co.meldalix.android.ui.component.webView.VlumArticleBlockWebView
import co.meldalix.android.ui.model.club.post.ClubPostDetailArticleBlockItem
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog

class ClubPostDetailArticleBlockOEmbedRichViewHolder(
  lifecycleOwner: LifecycleOwner,
  adapter: ClubPostDetailArticleBlockAdapter,
  private val binding: ItemPostDetailArticleBlockOembedRichBinding
) : ClubPostDetailArticleBlockViewHolder(lifecycleOwner, adapter, binding.root) {

  private var webView: VlumArticleBlockWebView? = null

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
      binding.webViewContainerWrapContent.removeView(it)
      // The web view is removed from both containers, so it is detached without tracking which one
      // it was added to.
      binding.webViewContainerFixedRatio.removeView(it)
    }
  }

  fun bind(
    vm: ClubPostDetailViewModel,
    model: ClubPostDetailArticleBlockItem.OEmbedRich
  ) {
    binding.vm = vm
    binding.item = model
    // The holder itself is the lifecycle owner, so bound views follow the holder's lifecycle
    // rather than the adapter's.
    binding.lifecycleOwner = this

    initUiStateObserver(vm, model)
    initWebView(vm, model)
    loadPage(model)
    binding.executePendingBindings()
  }

  private fun initUiStateObserver(
    vm: ClubPostDetailViewModel,
    model: ClubPostDetailArticleBlockItem.OEmbedRich
  ) {
    lifecycleScope.dlLaunch {
      // Collection runs only while the holder is at least STARTED, and it restarts on each later
      // start.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        vm.uiState.collect {
          model.updateUiState(it.isLoading)
        }
      }
    }
  }

  private fun initWebView(
    vm: ClubPostDetailViewModel,
    model: ClubPostDetailArticleBlockItem.OEmbedRich
  ) {
    // A known content size means the web view goes into the fixed-ratio container
    val isFixedRatio = model.articleBlock.data.content.size != null
    webView = VlumArticleBlockWebView.init(
      binding.root.context,
      isFixedRatio,
      { model.updateUiState(false) },
      { vm.openLink(it.toString()) }
    ).also {
      // Registering the web view as an observer lets it follow the holder's lifecycle events.
      lifecycle.addObserver(it)
    }

    if (isFixedRatio) {
      binding.webViewContainerFixedRatio.addView(webView)
    } else {
      binding.webViewContainerWrapContent.addView(webView)
    }
  }

  private fun loadPage(model: ClubPostDetailArticleBlockItem.OEmbedRich) {
    // The item shows as loading until the first callback passed in initWebView clears it.
    model.updateUiState(true)

    // This check matches the one in initWebView, so the HTML is built for the container that
    // actually holds the web view.
    val isFixedRatio = model.articleBlock.data.content.size != null
    val html = model.articleBlock.data.content.buildHtml(isFixedRatio)
    DlLog.d(TAG, "loadPage, html: $html")

    webView?.loadHtml(html) ?: run {
      DlLog.w(TAG, "webView not initialized")
    }
  }

  companion object {
    private const val TAG = "ClubPostDetailArticleBlockOEmbedRichViewHolder"
  }
}
