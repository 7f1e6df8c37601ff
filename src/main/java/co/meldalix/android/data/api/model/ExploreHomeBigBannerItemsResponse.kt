/*
 * Data model for one big explore banner as the API returns it, with mobileImage and mobileContent
 * mapped onto image and content, plus a conversion to the UI item.
 */
package co.meldalix.android.data.api.model

import co.meldalix.android.ui.model.explore.ExploreHomeBigBannerItem
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreHomeBigBannerItemsResponse(
    val id: String,
    @Json(name = "mobileImage") val image: ImagePayload,
    @Json(name = "mobileContent") val content: String,
    val clientAppAction: ActionPayload? = null
) {

    companion object {
        private const val TAG = "ExploreHomeBigBannerItemsResponse"
    }

    /**
     * Any exception from converting the image or action is logged and captured with DlSentry, and
     * the result becomes null, so a bad banner yields null instead of failing.
     */
    fun toExploreHomeBigBannerItem(): ExploreHomeBigBannerItem? =
        try {
            ExploreHomeBigBannerItem(
                id = id,
                title = content,
                image = image.toImage(),
                action = clientAppAction?.toAction()
            )
        } catch (e: Exception) {
            DlLog.e(TAG, "toExploreHomeBigBannerItem failed", e)
            DlSentry.capture(e)
            null
        }
}
