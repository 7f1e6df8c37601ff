/*
 * Field-free singleton payload for entering the AR camera; conversion yields a new EnterArCamera
 * event each time.
 */
package co.meldalix.android.ui.model.analytics.arCamera

import co.meldalix.android.ui.analytics.arCamera.EnterArCamera
import co.meldalix.android.ui.model.analytics.AnalyticsData

object EnterArCameraAnalyticsData : AnalyticsData() {

    fun toMixpanelEvent(): EnterArCamera = EnterArCamera()
}
