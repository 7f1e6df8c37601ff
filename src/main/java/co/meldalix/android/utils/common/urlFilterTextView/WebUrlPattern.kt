package co.meldalix.android.utils.common.urlFilterTextView

import android.util.Patterns

/**
 * 웹 링크 패턴.
 *
 * e.g. https://web.sample.example
 */
class WebUrlPattern : DlUrlPattern(
    pattern = "(?<= |[^\\w@]|^)" + Patterns.WEB_URL.pattern()
)
