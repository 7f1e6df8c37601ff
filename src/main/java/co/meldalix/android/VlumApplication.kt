/*
 * Sets up process-wide services when the application is created, in an order the calls depend on:
 * the URL set is built from the configuration, and analytics uses both of them. The
 * uncaught-exception handler is replaced with the app's own, which is given the handler that was
 * there before. The image viewer and the singletons are started last, in this order.
 */
package co.meldalix.android

import android.app.Application
import co.meldalix.android.conf.VlumConf
import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.data.api.AuthRetrofitService
import co.meldalix.android.data.api.NoAuthRetrofitService
import co.meldalix.android.repo.VlumRepository
import co.meldalix.android.utils.common.log.DlSentry
import co.meldalix.android.utils.common.uncaughtExceptionHandler.VlumUncaughtExceptionHandler
import co.meldalix.android.utils.eventAnalytics.mixpanel
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.jakewharton.threetenabp.AndroidThreeTen

class VlumApplication : Application() {

    companion object {
        private const val TAG = "VlumApp"
    }

    /**
     * Holds the handler that was installed before this app's own. It is readable from anywhere but
     * set only in onCreate.
     */
    var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
        private set

    override fun onCreate() {
        super.onCreate()

        // NOTE: Basic Initialization
        AndroidThreeTen.init(this)
        val conf = VlumConf.init(app = this)
        val url = VlumUrl.init(conf = conf)
        DlSentry.init(context = this)

        // NOTE: Exception Hooks
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is captured on the line above. Swapping these two steps would store
        // the app's own handler in the field instead of the previous one.
        Thread.setDefaultUncaughtExceptionHandler(
            VlumUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
        )

        // NOTE: Setup 3rd party
        mixpanel.load(
            application = this,
            stage = conf.stage,
            proxyUrl = url.mixpanelProxyUrl,
        )
        // Uses the application context, so the image loader is not tied to any activity.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))

        // NOTE: Initialize singletons
        NoAuthRetrofitService.init()
        VlumRepository.init(app = this)
        AuthRetrofitService.init()

    }
}
