package co.meldalix.android.ui.component.webView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows an article block's embed HTML. Links open through onLinkClick instead of in the view, and
 * the view follows the lifecycle it observes.
 */
class VlumArticleBlockWebView private constructor(context: Context) : WebView(context), DefaultLifecycleObserver {
    /**
     * The constructor is private, so every instance gets its client and layout params from init.
     */
    companion object {
        /**
         * With enableFixedRatio the view fills its container, whose size is fixed; otherwise its
         * height wraps the content.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun init(
            context: Context,
            enableFixedRatio: Boolean,
            onReady: () -> Unit,
            onLinkClick: (Uri) -> Unit
        ) = VlumArticleBlockWebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (enableFixedRatio) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Transparent, so the container behind shows through the HTML.
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) = onReady()

                // Returning true keeps every navigation out of this view. The URL goes only to
                // onLinkClick.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    onLinkClick(request.url)
                    return true
                }
            }
        }
    }

    /**
     * With a null base URL, the page loads as about:blank, and relative URLs in the HTML have
     * nothing to resolve against.
     */
    fun loadHtml(html: String) = loadDataWithBaseURL(null, html, "text/html", "utf-8", null)

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    /**
     * destroy() ends the WebView for good. Don't use it after the observed lifecycle is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) = destroy()
}
