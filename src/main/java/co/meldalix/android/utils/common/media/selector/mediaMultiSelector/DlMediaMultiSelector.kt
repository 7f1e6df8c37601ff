/*
 * Wraps a fragment's activity-result registration so the user can pick one or several media items,
 * with the outcome reported through a single callback. Construction registers a single-item
 * launcher when maxItems is 1, or a multi-item launcher when it is null or above 1. launch then
 * starts whichever launcher exists. Each result is converted into DlSelectedMedia and delivered as
 * Succeeded, Cancelled or Failed.
 */
package co.meldalix.android.utils.common.media.selector.mediaMultiSelector

import android.content.Context
import android.net.Uri

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.media.selector.DlGetImageContents
import co.meldalix.android.utils.common.media.selector.DlGetMultipleImageContents
import co.meldalix.android.utils.common.media.selector.DlSelectedMedia

/**
 * @param maxItems when undefined, multi select allowed/ when 1, single select only
 */
class DlMediaMultiSelector {
    private val activityResultCaller: ActivityResultCaller
    private val fragment: Fragment
    private val callback: (DlMediaMultiSelectorResult) -> Unit
    private val maxItems: Int?

    private constructor(
        activityResultCaller: ActivityResultCaller,
        fragment: Fragment,
        callback: (DlMediaMultiSelectorResult) -> Unit,
        maxItems: Int?,
    ) {
        this.activityResultCaller = activityResultCaller
        this.fragment = fragment
        this.callback = callback
        this.maxItems = maxItems
        // Registering here means the selector must be built while the fragment may still register
        // result callbacks, before it is started, as the Activity Result API requires.
        mediaSinglePickerLauncher = registerMediaSinglePickerLauncher(maxItems)
        mediaMultiPickerLauncher = registerMediaMultiPickerLauncher(maxItems)
    }

    /**
     * Public entry point; the fragment serves both as the result caller and as the source of the
     * context.
     */
    constructor(
        fragment: Fragment,
        callback: (DlMediaMultiSelectorResult) -> Unit,
        maxItems: Int? = null,
    ): this(fragment, fragment, callback, maxItems)

    /**
     * Read only when a result arrives; if the fragment is detached, this throws inside the
     * handler's try and the callback receives Failed.
     */
    private val context: Context
        get() = fragment.context ?: throw IllegalStateException("invalid context")

    private val mediaSinglePickerLauncher: ActivityResultLauncher<String>?

    private fun registerMediaSinglePickerLauncher(maxItems: Int?): ActivityResultLauncher<String>? {
        // Only a maxItems of exactly 1 gets this launcher; every other value leaves it null.
        return if (maxItems == 1) {
            activityResultCaller.registerForActivityResult(DlGetImageContents()) { uri: Uri? ->
                try {
                    if (uri != null) {
                        val originalList = listOf(uri)
                        // mapNotNull drops URIs that fromUri cannot convert, so list can be empty
                        // while originalList still holds the picked URI.
                        val list = originalList.mapNotNull { DlSelectedMedia.fromUri(context, it) }
                        callback(DlMediaMultiSelectorResult.Succeeded(originalList, list))
                    } else {
                        // A null URI means the picker closed without a choice.
                        callback(DlMediaMultiSelectorResult.Cancelled)
                    }
                } catch (e: Exception) {
                    DlLog.e(TAG, "mediaSingleSelect failed", e)
                    callback(DlMediaMultiSelectorResult.Failed(e))
                }
            }
        } else {
            null
        }
    }

    private val mediaMultiPickerLauncher: ActivityResultLauncher<String>?

    private fun registerMediaMultiPickerLauncher(maxItems: Int?): ActivityResultLauncher<String>? {
        // Null or any value from 2 up registers the multi picker; 0 and negative values get
        // neither launcher, so launch does nothing for them.
        return if ((maxItems == null) || (maxItems > 1)) {
            activityResultCaller.registerForActivityResult(DlGetMultipleImageContents()) { list ->
                try {
                    // An empty selection is not reported as Cancelled: it arrives as Succeeded
                    // with two empty lists.
                    val selectedList = list.mapNotNull { DlSelectedMedia.fromUri(context, it) }
                    callback(DlMediaMultiSelectorResult.Succeeded(list, selectedList))
                } catch (e: Exception) {
                    DlLog.e(TAG, "mediaMultiSelect failed", e)
                    callback(DlMediaMultiSelectorResult.Failed(e))
                }
            }
        } else {
            null
        }
    }

    fun launch() {
        // when { maxItems == 1 } -> mediaSingleSelect
        if (maxItems == 1) {
            mediaSinglePickerLauncher?.launch("*/*")
        }

        // otherwise mediaMultiSelect
        else if ((maxItems == null) || (maxItems in 2..Int.MAX_VALUE)) {
            mediaMultiPickerLauncher?.launch("*/*")
        }
    }

    companion object {
        private const val TAG = "DlMediaMultiSelector"
    }
}
