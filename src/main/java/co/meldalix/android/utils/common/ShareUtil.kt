/*
 * Wraps a plain-text send of the URL in the system share chooser.
 */
package co.meldalix.android.utils.common

import android.content.Intent

fun getShareLinkIntent(url: String): Intent = Intent.createChooser(
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
    null
)
