/*
 * Analytics event for entering the AR camera, sent with no properties.
 */
package co.meldalix.android.ui.analytics.arCamera

import co.meldalix.android.utils.eventAnalytics.VlumMixpanelEvent

class EnterArCamera : VlumMixpanelEvent("Enter AR Camera", null)
