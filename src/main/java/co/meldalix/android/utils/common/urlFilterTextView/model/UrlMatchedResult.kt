/*
 * Records one URL match: its text and its start and end indices.
 */
package co.meldalix.android.utils.common.urlFilterTextView.model

data class UrlMatchedResult(
    val startIndex: Int,
    val endIndex: Int,
    val group: String
)
