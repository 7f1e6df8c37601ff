/*
 * Result of resolving a link: an in-app navigation destination or an external URL.
 */
package co.meldalix.android.utils

import androidx.navigation.NavDirections

sealed class HandleLinkResult {
    data class NavigationLink(val directions: NavDirections) : HandleLinkResult()
    data class ExternalLink(val url: String) : HandleLinkResult()
}
