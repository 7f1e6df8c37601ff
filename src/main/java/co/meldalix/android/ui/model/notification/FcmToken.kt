/*
 * Wraps a push token string as a Parcelable so Android components can pass it.
 */
package co.meldalix.android.ui.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmToken(
    val token: String
) : Parcelable
