/*
 * Turns Firebase Cloud Messaging data pushes into system notifications and forwards refreshed
 * registration tokens to the messaging repository. onCreate registers the default channel, because
 * the builder later posts on that channel's id. Each data message is handled in a coroutine on the
 * app scope. There, the title, body, an optional image and a launch intent are put together and
 * posted under a random id. Failures are logged and sent to Sentry rather than rethrown.
 */
package co.meldalix.android.service.messaging

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.meldalix.android.R
import co.meldalix.android.appScope
import co.meldalix.android.data.api.VlumUserApi
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.data.state.MessagingState
import co.meldalix.android.repo.MessagingRepositoryImpl
import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.ui.model.notification.PushMessage
import co.meldalix.android.ui.model.notification.VlumNotificationChannel
import co.meldalix.android.utils.VlumIntentUtil
import co.meldalix.android.utils.common.SizeUtil
import co.meldalix.android.utils.common.coroutine.dlLaunch
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.media.DlGlide

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant

class VlumMessagingService : FirebaseMessagingService() {
  /**
   * Lazy, so the preference and API objects are only built once onNewToken actually needs the
   * repository.
   */
  private val messagingRepo by lazy {
    MessagingRepositoryImpl(
      messagingPref = MessagingPreference(this@VlumMessagingService),
      messagingState = MessagingState.getOrInit(),
      userApi = VlumUserApi.getOrInit()
    )
  }

  private val notificationManager by lazy { NotificationManagerCompat.from(this) }

  override fun onCreate() {
    super.onCreate()

    // The channel must exist before notify on Android 8 and later, or posts to its id are not
    // shown.
    val channels = listOf(VlumNotificationChannel.Default.create().toNotificationChannel(this))
    notificationManager.createNotificationChannels(channels)
  }

  override fun onMessageReceived(message: RemoteMessage) {
    try {
      DlLog.d(
        TAG,
        "onMessageReceived, messageId: ${message.messageId}, from: ${message.from}, data: ${message.data}"
      )

      // Pushes with an empty data map are ignored here; only data payloads produce a notification.
      if (message.data.isNotEmpty()) {
        handleDataMessage(message)
      }
    } catch (e: Exception) {
      DlLog.e(TAG, "onMessageReceived failed", e)
      DlSentry.capture(e)
    }
  }

  override fun onNewToken(token: String) {
    DlLog.d(TAG, "onNewToken")
    // Launched on the app-wide scope rather than tied to this service, so the token sync is not
    // bound to the service's own lifetime.
    appScope.dlLaunch {
      messagingRepo.syncFcmToken(fcmToken = FcmToken(token = token))
    }
  }

  private fun handleDataMessage(message: RemoteMessage) {
    appScope.dlLaunch {
      try {
        // A random id over the whole non-negative Int range makes each push show as its own
        // notification instead of replacing the previous one.
        val notificationId = (0..Int.MAX_VALUE).random()
        val notification = buildNotification(message = message)
        notificationManager.notify(notificationId, notification)
        DlLog.d(TAG, "notify, notificationId: $notificationId")
      } catch (e: SecurityException) {
        DlLog.e(TAG, "handleDataMessage failed", e)
        DlSentry.capture(e)
      }
    }
  }

  private suspend fun buildNotification(message: RemoteMessage): Notification {
    val channel = VlumNotificationChannel.Default.create()
    val title = message.data["title"]
    val body = message.data["body"]
    // The image is fetched only when imageUrl is present; a failed load gives null, and then no
    // large icon is set.
    val bitmap = message.data["imageUrl"]?.let { getImageUrlBitmap(this, it) }
    val launcherIntent = VlumIntentUtil.getLauncherActivityIntent(
      context = this,
      message = parseData(message = message),
    )
    val flag = PendingIntent.FLAG_IMMUTABLE or
        PendingIntent.FLAG_UPDATE_CURRENT or
        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE keeps receivers from
        // altering its extras.
        PendingIntent.FLAG_ONE_SHOT

    val pendingIntent =
      PendingIntent.getActivity(
        this,
        Instant.now().toEpochMilli().toInt(),
        launcherIntent,
        flag
      )

    return NotificationCompat.Builder(this, channel.id)
      .setSmallIcon(R.drawable.ic_v)
      .run {
        if (bitmap != null) {
          setLargeIcon(bitmap)
        } else {
          this
        }
      }
      .setColor(ContextCompat.getColor(this, R.color.primary))
      .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
      .setContentTitle(title)
      .setContentText(body)
      .setContentIntent(pendingIntent)
      .setFullScreenIntent(pendingIntent, true)
      .setAutoCancel(true)
      .build()
  }

  private fun parseData(message: RemoteMessage): PushMessage? {
    // Without an "id" key, there is no PushMessage and the launcher intent gets null; "path" is
    // optional.
    val id = message.data["id"] ?: return null
    return PushMessage(
      id = id,
      path = message.data["path"]
    )
  }

  private suspend fun getImageUrlBitmap(context: Context, imageUrl: String): Bitmap? {
    return withContext(Dispatchers.IO) {
      try {
        val uri = Uri.parse(imageUrl)
        // The bitmap is resized to a square whose side is the profile_size dimension in pixels.
        // Any parse or load failure yields null instead of failing the notification.
        val size = resources.getDimension(R.dimen.profile_size).toInt()
        DlGlide.loadResizedBitmap(
          context = context,
          uri = uri,
          size = SizeUtil.square(size)
        )
      } catch (e: Exception) {
        DlLog.e(TAG, "getImageUrlBitmap failed", e)
        null
      }
    }
  }

  companion object {
    private const val TAG = "VlumMessagingService"
  }
}
