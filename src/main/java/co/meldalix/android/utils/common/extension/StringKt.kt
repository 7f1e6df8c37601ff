/*
 * Wraps Uri.parse so callers get a nullable Uri rather than a thrown exception.
 */
package co.meldalix.android.utils.common.extension

import android.net.Uri

import co.meldalix.android.utils.common.log.DlLog

// parseに失敗した場合はログを出してnullを返す
fun String.safeUriParse(): Uri? = try {
    Uri.parse(this)
} catch (e: Exception) {
    DlLog.e("safeUriParse", "invalid uri, uri: $this", e)
    null
}
