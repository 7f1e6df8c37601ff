/*
 * Models an AR model file's lifecycle: absent, downloading, ready at a Uri, or failed.
 */
package co.meldalix.android.ui.model.camera

import android.net.Uri

sealed class ArModelItemFileState {
    object NotExist : ArModelItemFileState()
    object Downloading : ArModelItemFileState()
    data class Ready(val uri: Uri) : ArModelItemFileState()
    object Failed : ArModelItemFileState()
}
