/*
 * Wraps one regex string that setUrlPatterns merges into one alternation.
 */
package co.meldalix.android.utils.common.urlFilterTextView

open class DlUrlPattern(
    val pattern: String
)
