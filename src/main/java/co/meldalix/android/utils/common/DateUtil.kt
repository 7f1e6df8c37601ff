/*
 * Formats Instants for display in the system default time zone. Recent times become a relative
 * phrase from string resources, older ones a localized medium date, and subscription dates use a
 * fixed year.month.day pattern.
 */
package co.meldalix.android.utils.common

import android.annotation.SuppressLint
import android.content.Context
import co.meldalix.android.R
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateUtil {
    /**
     * The zone is read once, when the object is first loaded, so a later change to the device time
     * zone does not reach this formatter.
     */
    val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault())

    @SuppressLint("ConstantLocale")
    val subscriptionDateFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        .withZone(ZoneId.systemDefault())

    fun getRelativeTimeFromNowString(context: Context, time: Instant): String {
        val zoneId = ZoneId.systemDefault()
        val nowDt = Instant.now().atZone(zoneId)
        val estimatedTime = time.atZone(zoneId)

        // Checks run from the newest bucket outward, and the first match wins. A future time is
        // after every threshold, so it shows as just now.
        return when {
            // "just now" case
            nowDt.minusMinutes(1).isBefore(estimatedTime) -> {
                context.getString(R.string.relative_time_format_just_now)
            }
            // "minutes: xx" case
            nowDt.minusHours(1).isBefore(estimatedTime) -> {
                // Duration values truncate, so 90 minutes ago fails the one-hour check and then
                // shows as hours 1.
                val minutes = Duration.between(estimatedTime, nowDt).toMinutes()
                context.getString(R.string.relative_time_format_minutes, minutes)
            }
            // "hours: xx" case
            nowDt.minusDays(1).isBefore(estimatedTime) -> {
                val hours = Duration.between(estimatedTime, nowDt).toHours()
                context.getString(R.string.relative_time_format_hours, hours)
            }
            // "days: xx" case
            nowDt.minusDays(5).isBefore(estimatedTime) -> {
                val days = Duration.between(estimatedTime, nowDt).toDays()
                context.getString(R.string.relative_time_format_days, days)
            }

            else -> dateFormatter.format(estimatedTime)
        }
    }
}
