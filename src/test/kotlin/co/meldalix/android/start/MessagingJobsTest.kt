/*
 * Drives the messaging service directly with data messages and new FCM tokens. It then checks the
 * notifications Robolectric records, the server's token list and push-open log, and where the app
 * navigates. receivePush feeds a message and waits for the notification with the matching title.
 * tapIntent extracts the intent its PendingIntent wraps, so launch can start it as a tap would.
 * Navigation is read from the main activity's nav host, so checks on destinations and the back
 * stack only hold once MainActivity is current. Frames are paused before each test, and the stored
 * tokens and singletons are cleared after it.
 */
package co.meldalix.android.start

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import co.meldalix.android.AppHarness.current
import co.meldalix.android.AppHarness.launch
import co.meldalix.android.AppHarness.server
import co.meldalix.android.AppHarness.texts
import co.meldalix.android.AppHarness.waitUntil
import co.meldalix.android.LauncherActivity
import co.meldalix.android.R
import co.meldalix.android.data.datastore.MessagingPreference
import co.meldalix.android.service.messaging.VlumMessagingService
import co.meldalix.android.ui.camera.CameraActivity
import co.meldalix.android.start.SignedIn.app
import co.meldalix.android.start.SignedIn.deeplinkIntent
import co.meldalix.android.start.SignedIn.logIn
import co.meldalix.android.start.SignedIn.signedOut
import co.meldalix.android.ui.main.MainActivity
import co.meldalix.android.ui.model.notification.FcmToken
import co.meldalix.android.ui.model.notification.PushMessage
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Push notifications, FCM token sync, opening from a push, vlum:// deeplinks. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { server }
    }

    @Before fun framesFollowTheClock() = SignedIn.framesFollowTheClock()
    @After fun cleanUp() = SignedIn.cleanUp()

    private val nova = "nova@aurora.example"
    /**
     * A getter, because Robolectric creates a new Application for each test.
     */
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * The casts fail unless the current activity is a FragmentActivity holding the main nav host,
     * so call this only after launch has reached MainActivity.
     */
    private fun nav(): NavController =
        ((current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainNavHostFragment) as NavHostFragment).navController

    /** Firebase hands the service a data message; returns the notification it shows. */
    private fun receivePush(data: Map<String, String>): Notification {
        // The permission is granted before the service runs, so a notification can be posted where
        // this runtime permission is checked.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(VlumMessagingService::class.java)
        // When the data has no id, the message id falls back to "no-id".
        service.onMessageReceived(RemoteMessage.Builder("vlum@fcm.googleapis.com").setMessageId(data["id"] ?: "no-id").setData(data).build())
        var shown: Notification? = null
        // Posting can finish after onMessageReceived returns, so this polls. Matching on the title
        // skips notifications from earlier pushes in the same test, and lastOrNull takes the
        // newest match.
        waitUntil { shown = shadowOf(notificationManager).allNotifications.lastOrNull { it.extras.getString(Notification.EXTRA_TITLE) == data["title"] }; shown != null }
        return shown!!
    }

    /**
     * savedIntent is Robolectric's record of the intent the PendingIntent was created with.
     */
    private fun tapIntent(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun dataMessageShowsANotificationThatOpensTheLauncherWithThePush() {
        val imageUrl = "${server.rootUrl}/media/file-1"
        val shown = receivePush(mapOf("title" to "Aurora Band", "body" to "New rehearsal notes", "imageUrl" to imageUrl,
            "id" to "push-54", "path" to "vlum://home/club/aurora"))

        assertEquals("default", shown.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notificationManager.getNotificationChannel("default").importance)
        assertEquals("New rehearsal notes", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNotNull(shown.getLargeIcon())
        // The image URL points at the stub server, so a request for it shows the service fetched
        // the large icon.
        assertTrue(server.requests.any { it.endsWith("/media/file-1") })
        val tap = tapIntent(shown)
        assertEquals(LauncherActivity::class.java.name, tap.component!!.className)
        // The push's id and path travel to the launcher as one PushMessage extra.
        assertEquals(PushMessage("push-54", "vlum://home/club/aurora"), tap.getParcelableExtra<PushMessage>(LauncherActivity.PUSH_MESSAGE_KEY))
    }

    @Test
    fun newTokenIsSentWithTheOldOneAndStored() {
        val email = "fan@vlum.example"
        logIn(email)
        val service = Robolectric.setupService(VlumMessagingService::class.java)

        service.onNewToken("fcm-55-first")
        // The first token must reach the server before the second is sent, so the second request
        // carries the first as the old token.
        waitUntil { "fcm-55-first" in server.fcmTokens(email) }
        service.onNewToken("fcm-55-second")
        waitUntil { "fcm-55-second" in server.fcmTokens(email) && runBlocking { MessagingPreference(app).getFcmTokenAsync() } == FcmToken("fcm-55-second") }

        // The first token is gone from the server's list, so the second request replaced it rather
        // than adding to it.
        assertTrue("fcm-55-first" !in server.fcmTokens(email))
    }

    @Test
    fun newTokenWhileLoggedOutWaitsUntilLogIn() {
        val email = "mina@vlum.example"
        signedOut()
        val sentBefore = server.requests.count { it.endsWith("/user/fcm-token") }

        Robolectric.setupService(VlumMessagingService::class.java).onNewToken("fcm-55-late")
        // Gives any send one second of real time while the looper runs; an unchanged count shows
        // nothing was sent while signed out.
        val idleUntil = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > idleUntil }
        assertEquals(sentBefore, server.requests.count { it.endsWith("/user/fcm-token") })
        logIn(email)

        // After logging in, the held-back token reaches the server and is still the stored one.
        waitUntil { "fcm-55-late" in server.fcmTokens(email) && runBlocking { MessagingPreference(app).getFcmTokenAsync() } == FcmToken("fcm-55-late") }
    }

    @Test
    fun pushWithoutOrWithABadPathTracksTheOpenAndJustStartsTheApp() {
        logIn(nova)
        // Three cases: no path, a vlum path with no matching route, and a URL of another scheme.
        // Each must land on explore home.
        for ((id, path) in listOf("push-56-none" to null, "push-56-unknown" to "vlum://nowhere/at/all", "push-56-web" to "https://elsewhere.example/club/aurora")) {
            // listOfNotNull drops the path pair when it is null, so the data has no path key at
            // all rather than an empty value.
            val shown = receivePush(listOfNotNull("title" to "Title $id", "body" to "Body", "id" to id, path?.let { "path" to it }).toMap())

            launch(tapIntent(shown), MainActivity::class.java)

            // The club name confirms explore home has loaded its clubs, not merely been navigated
            // to.
            waitUntil { nav().currentDestination?.id == R.id.exploreHome && texts().contains("Aurora Band") }
            // The open is reported even when the path leads nowhere.
            waitUntil { id in server.pushOpens }
        }
    }

    @Test
    fun pushWithAPostPathTracksTheOpenAndRoutesToThePost() {
        logIn(nova)
        val post = visiblePost()
        val shown = receivePush(mapOf("title" to "Aurora Band", "body" to post.title, "id" to "push-56-post",
            "path" to "vlum://home/club/aurora/post/${post.id}"))

        launch(tapIntent(shown), MainActivity::class.java)

        waitUntil { nav().currentDestination?.id == R.id.clubPostDetail && texts().contains(post.title) }
        // Club home sits below the post, so Back returns to the club.
        assertEquals(R.id.clubHome, nav().previousBackStackEntry?.destination?.id)
        waitUntil { "push-56-post" in server.pushOpens }
    }

    @Test
    fun deeplinksOpenTheirScreensOverTheMainBackStack() {
        logIn(nova)
        val post = visiblePost()
        // Each call launches a fresh deeplink intent and checks that explore home is still at the
        // bottom of the back stack. getBackStackEntry throws if it is missing.
        fun open(url: String, destination: Int): NavController {
            launch(deeplinkIntent(url), MainActivity::class.java)
            waitUntil { nav().currentDestination?.id == destination }
            assertNotNull(nav().getBackStackEntry(R.id.exploreHome))
            return nav()
        }

        // The first screen in a fresh JVM, on a shared CPU, can take most of the default 15 s.
        open("vlum://home/club/aurora", R.id.clubHome)
        waitUntil(25_000) { texts().contains("Aurora Band") }

        open("vlum://home/club/aurora/post/${post.id}", R.id.clubPostDetail).also {
            assertEquals(R.id.clubHome, it.previousBackStackEntry?.destination?.id)
        }
        waitUntil { texts().contains(post.title) }

        open("vlum://home/club/aurora/edit", R.id.clubInfoConfig).also {
            // The edit route puts club settings directly beneath it, with club home further down.
            assertEquals(R.id.clubSettingHome, it.previousBackStackEntry?.destination?.id)
            assertNotNull(it.getBackStackEntry(R.id.clubHome))
        }

        open("vlum://account/settings", R.id.settingHome)

        // This route stays on settings and opens an external view intent, whose redirect query
        // names the subscription page.
        open("vlum://account/settings/subscription-management", R.id.settingHome)
        var tab: Intent? = null
        waitUntil { tab = shadowOf(app).nextStartedActivity; tab != null }
        assertEquals(Intent.ACTION_VIEW, tab!!.action)
        assertEquals("/mypage/manage", tab!!.data!!.getQueryParameter("redirect"))

        open("vlum://arcamera", R.id.exploreHome)
        var camera: Intent? = null
        waitUntil { camera = shadowOf(app).nextStartedActivity; camera != null }
        assertEquals(CameraActivity::class.java.name, camera!!.component!!.className)
        // Drops any further started intents, so the next open's follow does not build them as
        // activities.
        shadowOf(app).clearNextStartedActivities()

        open("vlum://nowhere/at/all", R.id.exploreHome)
        waitUntil { texts().contains("Aurora Band") }
    }

    /**
     * Takes the first post that is neither deleted, hidden nor subscription-only, so it can be
     * shown. first throws if the club has no such post.
     */
    private fun visiblePost() = server.posts("aurora").first { !it.isDeleted && !it.isHidden && !it.isSubscriptionPost }
}
