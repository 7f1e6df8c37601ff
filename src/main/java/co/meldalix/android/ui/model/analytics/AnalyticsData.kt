/*
 * Open, empty base type extended by each analytics payload class.
 */
package co.meldalix.android.ui.model.analytics

open class AnalyticsData
