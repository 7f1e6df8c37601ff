/*
 * Shows text with clickable, optionally colored URL spans and reports when the text overflows
 * maxLines. An InputFilter, installed at init and again by setUrlPatterns, runs on each text set.
 * It matches the merged pattern and wraps each match in spans that pass a normalized Uri to the
 * listener. onLayout compares lineCount with maxLines and tells the listener when the result
 * changes. expand and collapse switch maxLines between Int.MAX_VALUE and the value captured at
 * construction. Patterns and color must be set before the text, since only text set afterwards is
 * filtered with them.
 */
package co.meldalix.android.utils.common.urlFilterTextView

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.urlFilterTextView.model.UrlMatchedResult
import java.util.regex.Pattern

/**
 * url parsing 로직이 들어간 TextView.
 *
 * - url color, on url click 등을 설정할 수 있음.
 */
class DlUrlFilterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds the last source given to the filter, before spans are added; release() sets it back as
     * the text.
     */
    private var originalText: CharSequence = text

    private var mergedUrlPattern: Pattern? = null

    private var eventListener: UrlFilterTextViewEventListener? = null

    // expand/collapse 기능을 위함.
    private val collapsedLines = maxLines
    /**
     * Null until the first layout, so the first onLayout always reports to the listener.
     */
    private var isExpandable: Boolean? = null
    private var isExpanded = false

    private var urlTextColor: Int? = null

    init {
        initInputFilter()
    }

    @SuppressLint("MissingSuperCall")
    override fun scrollTo(x: Int, y: Int) {
        // scroll 작업 자체를 중지하도록 오버라이딩함.
    }

    /**
     * @see TextView.onLayout
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // E.g. maxLines 3 with 5 laid-out lines gives true; once expand() sets maxLines to
        // Int.MAX_VALUE it becomes false.
        val isNewExpandable = lineCount > maxLines

        if (isExpandable != isNewExpandable) {
            isExpandable = isNewExpandable
            eventListener?.onExpandableChanged(isExpandable!!)
        }
    }

    private fun initInputFilter() {
        filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                originalText = source
                val symbols = arrayListOf<UrlMatchedResult>()
                // With no pattern set there are no matches; find() resumes after each match, so
                // spans never overlap.
                mergedUrlPattern?.matcher(source)?.let { matcher ->
                    while (matcher.find()) {
                        val startIndex = matcher.start()
                        val endIndex = matcher.end()
                        val group = matcher.group()
                        symbols.add(
                            UrlMatchedResult(
                                startIndex = startIndex,
                                endIndex = endIndex,
                                group = group
                            )
                        )
                    }
                }

                if (symbols.isNotEmpty()) {
                    val spannable = SpannableString(source)
                    symbols.forEach { symbol ->
                        setSpannable(
                            spannableString = spannable,
                            matchedResult = symbol
                        )
                    }
                    return@InputFilter spannable
                } else {
                    return@InputFilter source
                }
            }
        )

        // custom link movement method.
        movementMethod = DlLinkMovementMethod()
    }

    /**
     * Restores the unfiltered text, which passes through the filter again, and drops the listener
     * so clicks stop reporting.
     */
    fun release() {
        text = originalText
        eventListener = null
    }

    /**
     * url 을 감지할 정규식 패턴 리스트.
     */
    fun setUrlPatterns(patterns: List<DlUrlPattern>) {
        // E.g. patterns a and b compile to ((a)|(b)); at one position the earlier pattern in the
        // list wins.
        mergedUrlPattern = Pattern.compile(
            patterns.joinToString(
                separator = "|",
                prefix = "(",
                postfix = ")",
                transform = {
                    "(${it.pattern})"
                }
            )
        )
        // Reinstalls the filter, replacing any filters set from outside; text already shown is not
        // rescanned.
        initInputFilter()
    }

    /**
     * url span 으로 설정. ClickableSpan, ForegroundColorSpan
     */
    private fun setSpannable(
        spannableString: SpannableString,
        matchedResult: UrlMatchedResult
    ) {
        // A match that normalizeUrl rejects gets no span and stays plain text.
        val uri = normalizeUrl(matchedResult.group) ?: return

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The listener is read at click time, so setting it after the text still
                    // works.
                    eventListener?.onUrlClicked(uri)
                }
            },
            matchedResult.startIndex,
            matchedResult.endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Color is read while the filter runs; setting it later does not recolor text already
        // shown.
        urlTextColor?.let { color ->
            spannableString.setSpan(
                ForegroundColorSpan(color),
                matchedResult.startIndex,
                matchedResult.endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun normalizeUrl(url: String): Uri? {
        return try {
            val uri = Uri.parse(url).normalizeScheme()
            when (uri.scheme) {
                "http", "https" -> uri
                null -> Uri.parse("https://$url")
                else -> uri
            }
        } catch (e: Exception) {
            DlLog.w(TAG, "normalizeUrl failed, url: $url")
            null
        }
    }

    fun setEventListener(
        onUrlClicked: (Uri) -> Unit = {},
        onExpandableChanged: (Boolean) -> Unit = {}
    ) {
        eventListener = object : UrlFilterTextViewEventListener {
            override fun onUrlClicked(uri: Uri) = onUrlClicked.invoke(uri)
            override fun onExpandableChanged(isExpandable: Boolean) = onExpandableChanged.invoke(
                isExpandable
            )
        }
    }

    fun setUrlTextColor(@ColorInt colorInt: Int) {
        urlTextColor = colorInt
    }

    // expand/collapse

    /**
     * expanded 상태로 변경.
     */
    fun expand() {
        // Acts only once layout has seen more lines than maxLines.
        if (isExpandable == true && !isExpanded && maxLines != Int.MAX_VALUE) {
            isExpanded = true
            maxLines = Int.MAX_VALUE
            DlLog.d(TAG, "expand")
        }
    }

    fun collapse() {
        // After expand(), the next layout finds that all lines fit and sets isExpandable to false,
        // which lets this run.
        if (isExpanded && isExpandable == false && maxLines != collapsedLines) {
            isExpanded = false
            maxLines = collapsedLines
            DlLog.d(TAG, "collapse")
        }
    }

    companion object {
        private const val TAG = "DlUrlFilteredTextView"
    }
}
