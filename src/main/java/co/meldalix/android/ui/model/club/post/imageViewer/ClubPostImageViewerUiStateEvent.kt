/*
 * Events for the image viewer: download the image at the given Uri, or quit.
 */
package co.meldalix.android.ui.model.club.post.imageViewer

import android.net.Uri

sealed class ClubPostImageViewerUiStateEvent {

    data class DownloadImage(val uri: Uri) : ClubPostImageViewerUiStateEvent()

    object Quit : ClubPostImageViewerUiStateEvent()
}
