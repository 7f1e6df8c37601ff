/*
 * Describes notification channels as a sealed hierarchy of id, name string resource and
 * importance. Each channel can be turned into an Android NotificationChannel.
 */
package co.meldalix.android.ui.model.notification

import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.content.Context
import androidx.annotation.StringRes
import co.meldalix.android.R

sealed class VlumNotificationChannel {

    abstract val id: String

    @get:StringRes
    abstract val nameStrRes: Int

    abstract val importance: Int

    /**
     * The constructor is private, so code outside the class builds this channel through create(),
     * which keeps the default values.
     */
    data class Default private constructor(
        override val id: String = "default",
        @StringRes override val nameStrRes: Int = R.string.notification_channel_name_default,
        override val importance: Int = IMPORTANCE_HIGH
    ) : VlumNotificationChannel() {
        companion object {
            fun create(): Default {
                return Default()
            }
        }
    }

    /**
     * Reads the name from the given context's resources. The NotificationChannel constructor needs
     * API level 26 or higher.
     */
    fun toNotificationChannel(context: Context): NotificationChannel {
        return NotificationChannel(id, context.getString(nameStrRes), importance)
    }
}
