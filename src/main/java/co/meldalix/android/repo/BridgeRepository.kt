/*
 * Turns a path into a bridge Uri, or null when that is not possible.
 */
package co.meldalix.android.repo

import android.net.Uri

interface BridgeRepository {
  fun buildBridgeUriOrNull(path: String): Uri?
}
