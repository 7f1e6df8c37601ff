/*
 * Holds the club id and URL of a bio link click and maps them by name into a ClickBioLink event.
 */
package co.meldalix.android.ui.model.analytics.club

import co.meldalix.android.ui.analytics.club.ClickBioLink
import co.meldalix.android.ui.model.analytics.AnalyticsData

data class ClickBioLinkAnalyticsData(
    val clubId: String,
    val url: String
) : AnalyticsData() {

    fun toMixpanelEvent() = ClickBioLink(clubId = clubId, url = url)
}
