/*
 * Hands event collection to the given scope through dlLaunch, so a non-suspending caller can start
 * collectEvents.
 */
package co.meldalix.android.ui.club.post

import co.meldalix.android.utils.common.coroutine.dlLaunch
import kotlinx.coroutines.CoroutineScope

/**
 * 事件监听
 *
 */
internal fun ClubPostDetailFragment.observeEvents(scope: CoroutineScope) = scope.dlLaunch {
    collectEvents()
}
