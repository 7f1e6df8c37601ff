/*
 * Parcelable settings for adding media in the editor, holding the maximum media count.
 */
package co.meldalix.android.ui.model.club.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditorMediaAddConfig(
    val maxMediaCount: Int,
) : Parcelable
