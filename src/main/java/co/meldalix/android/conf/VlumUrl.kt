/*
 * Builds the service, API and deeplink addresses the app uses. Static paths and deeplinks live in
 * the companion and need no setup. The API base and the preview-aware service and bridge URIs come
 * from an instance that init builds from VlumConf, so VlumConf must be initialized first. Each
 * instance picks its API root once, and Beta preview stages also tag service URIs with a _preview
 * query parameter.
 */
package co.meldalix.android.conf

import android.content.Context
import android.net.Uri
import co.meldalix.android.ui.model.conf.StageConfig
import co.meldalix.android.ui.model.conf.VlumStage
import co.meldalix.android.utils.common.extension.safeUriParse

class VlumUrl private constructor(private val conf: VlumConf) {
    companion object {
        private const val TAG = "VlumUrl"

        const val SERVICE_HOST = "www.service.example"
        const val serviceBaseUrl = "https://" + SERVICE_HOST
        const val paymentMethodManagementPath = "/mypage/pay/cards"
        const val purchasedItemsPath = "/mypage/pay/order-list"
        const val subscribedTiersPath = "/mypage/pay/subscription"
        const val subscriptionManagementPath = "/mypage/manage"
        const val termsUrl = "$serviceBaseUrl/legal/terms-of-service"
        const val ppUrl = "$serviceBaseUrl/legal/privacy-policy"
        const val marketingUrl = "$serviceBaseUrl/legal/marketing-opt-in-agreement"

        fun buildClubHomePath(clubId: String) = "/club/$clubId"

        /**
         * Uri.Builder encodes each segment and the query value, and with no scheme or host set it
         * yields a relative path with a leading slash, e.g. clubId c1 and deep x give
         * /club/c1/subscription?deep=x.
         */
        fun buildSubscriptionPath(clubId: String, deepQueryParam: String): String {
            return Uri.Builder()
                .appendPath("club")
                .appendPath(clubId)
                .appendPath("subscription")
                .appendQueryParameter("deep", deepQueryParam)
                .build()
                .toString()
        }

        fun buildClubHomeDeeplink(clubId: String) = "vlum://home/club/$clubId"

        fun buildClubPostDeeplink(clubId: String, postId: String): String = "vlum://home/club/$clubId/post/$postId"

        /**
         * The !! turns a null parse result into a NullPointerException.
         */
        fun buildAppStoreUri(context: Context): Uri = ("market://details?id=" + context.packageName).safeUriParse()!!

        const val arCameraDeeplink = "vlum://arcamera"

        const val DEEPLINK_SCHEME = "vlum"
        const val DEEPLINK_HOST = "service.example"
        const val SERVICE_SCHEME = "https"
        const val API_SCHEME = "https"
        const val API_HOST = "api.service.example"

        @Volatile
        private var instance: VlumUrl? = null

        fun init(conf: VlumConf): VlumUrl {
            return instance ?: synchronized(this) {
                instance ?: VlumUrl(conf).also { instance = it }
            }
        }

        fun getInstance(): VlumUrl {
            return instance ?: throw IllegalStateException("VlumUrl not initialized")
        }
    }

    /**
     * A non-null vlum.api.root system property wins over the stage. For a Beta Preview stage the
     * first api label becomes api-preview-<name>, e.g. previewName x gives api-preview-x followed
     * by the rest of API_HOST.
     */
    private val apiRootUrl = System.getProperty("vlum.api.root") ?:
        when (conf.stage) {
            is VlumStage.Real -> "$API_SCHEME://$API_HOST"
            is VlumStage.Beta -> "$API_SCHEME://" +
                when (conf.stage.apiStageConfig) {
                    is StageConfig.Default ->
                        API_HOST
                    is StageConfig.Preview ->
                        API_HOST.replace("api", "api-%").replace("%", "preview-${conf.stage.apiStageConfig.previewName}")
                }
        }
    /**
     * The trailing slash matters: Retrofit requires a base URL ending in /, and relative endpoint
     * paths then resolve under api/.
     */
    val apiBaseUrl = "$apiRootUrl/api/"
    val mixpanelProxyUrl = "${apiBaseUrl}mixpanel"

    fun buildServiceUri(path: String): Uri = Uri.parse(serviceBaseUrl + path)
        .buildUpon()
        .apply {
            if (conf.stage is VlumStage.Beta && conf.stage.apiStageConfig is StageConfig.Preview) {
                appendQueryParameter("_preview", conf.stage.apiStageConfig.previewName) // for service
            }
        }
        .build()

    /**
     * The target path travels, encoded, as the redirect query value, and the access token goes in
     * the query string after any _preview parameter.
     */
    fun buildBridgeUri(path: String, accessToken: String): Uri = Uri.parse("$serviceBaseUrl/bridge")
        .buildUpon()
        .apply {
            if (conf.stage is VlumStage.Beta && conf.stage.apiStageConfig is StageConfig.Preview) {
                appendQueryParameter("_preview", conf.stage.apiStageConfig.previewName) // for service
            }
        }
        .appendQueryParameter("redirect", path)
        .appendQueryParameter("accessToken", accessToken)
        .build()
}
