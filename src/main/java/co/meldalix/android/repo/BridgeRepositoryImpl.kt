/*
 * Builds a bridge Uri from the current access token, reporting failures instead of throwing.
 */
package co.meldalix.android.repo

import android.net.Uri

import co.meldalix.android.conf.VlumUrl
import co.meldalix.android.utils.common.log.DlLog
import co.meldalix.android.utils.common.log.DlSentry

class BridgeRepositoryImpl : BridgeRepository {
  companion object {
    private const val TAG = "BridgeRepoImpl"
  }

  /**
   * A missing token or accessToken is thrown and caught like any other error. The failure is
   * logged with its path and sent to Sentry, and null is returned.
   */
  override fun buildBridgeUriOrNull(path: String): Uri? =
    try {
      val token = VlumRepository.getInstance().token
      val accessToken = token?.accessToken ?: throw IllegalStateException("invalid accessToken")
      VlumUrl.getInstance().buildBridgeUri(path, accessToken)
    } catch (e: Exception) {
      DlLog.e(TAG, "buildBridgeUri failed, path: $path")
      DlSentry.capture(e)
      null
    }
}
