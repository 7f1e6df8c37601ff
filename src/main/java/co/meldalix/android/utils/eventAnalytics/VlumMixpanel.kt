/*
 * Keeps a single shared Mixpanel wrapper for the app. load picks the stage's token and routes
 * sending through the proxy URL, and it must run before any other call.
 */
package co.meldalix.android.utils.eventAnalytics

import android.app.Application
import android.content.Context
import co.meldalix.android.ui.model.conf.VlumStage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

@JvmField
val mixpanel = VlumMixpanel()

fun getMixpanel(): VlumMixpanel = mixpanel

/**
 * Mixpanel, sending through the API's proxy; load must run first, at application start.
 */
class VlumMixpanel {
    /**
     * Any call made before load throws UninitializedPropertyAccessException.
     */
    private lateinit var api: MixpanelAPI

    fun load(application: Application, stage: VlumStage, proxyUrl: String) {
        // Only the Real stage takes the first token; every other stage uses the second.
        val token = if (stage is VlumStage.Real) "<mixpanel-real-token>" else "<mixpanel-beta-token>"
        api = MixpanelAPI.getInstance(application, token, false).apply { setServerURL(proxyUrl) }
    }

    fun track(context: Context, event: VlumMixpanelEvent) {
        api.track(event.name, event.properties?.let { JSONObject(it) })
    }

    fun setDistinctId(uid: String) = api.identify(uid)

    fun clearDistinctId() = api.reset()

    fun getDistinctId(): String = api.distinctId
}
