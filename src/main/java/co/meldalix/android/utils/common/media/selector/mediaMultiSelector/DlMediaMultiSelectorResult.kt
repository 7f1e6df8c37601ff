/*
 * The result passed to the selector callback: Succeeded keeps the picked URIs alongside the media
 * that converted, Cancelled means nothing was picked, and Failed carries the exception.
 */
package co.meldalix.android.utils.common.media.selector.mediaMultiSelector

import android.net.Uri

import co.meldalix.android.utils.common.media.selector.DlSelectedMedia

sealed class DlMediaMultiSelectorResult {
    data class Succeeded(
        val originalList: List<Uri>,
        val list: List<DlSelectedMedia>,
    ) : DlMediaMultiSelectorResult()

    object Cancelled : DlMediaMultiSelectorResult()

    data class Failed(
        val exception: Exception,
    ) : DlMediaMultiSelectorResult()
}
