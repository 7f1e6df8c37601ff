/*
 * Formats an Instant with DateUtil's shared subscription pattern and zone.
 */
@file:JvmName("DateUtilKt")

package co.meldalix.android.utils.common

import org.threeten.bp.Instant

fun Instant.toSubscriptionDateFormat(): String {
    return DateUtil.subscriptionDateFormatter.format(this)
}
