/*
 * A parcelable media item with a size, pointing either to a local Uri or to a remote URL string.
 */
package co.meldalix.android.ui.model

import android.net.Uri
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

sealed class ConfigurableMedia : Parcelable {

    /**
     * Each variant must supply this value, so callers can read the size without checking which
     * variant they hold.
     */
    abstract val size: Size

    @Parcelize
    data class Local(val uri: Uri, override val size: Size) : ConfigurableMedia()

    @Parcelize
    data class Remote(val url: String, override val size: Size) : ConfigurableMedia()

}
