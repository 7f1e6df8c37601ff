/*
 * Holds a push message's id and optional path, parcelable for passing between Android components.
 */
package co.meldalix.android.ui.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushMessage(
    val id: String,
    val path: String? = null
) : Parcelable
