package co.meldalix.android.ui.club.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs the club home and current-user loads concurrently; awaitAll fails as soon as any
 * one of them throws.
 */
internal suspend fun CoroutineScope.loadData(model: ClubHomeViewModel) = awaitAll(
    async { model.getClubHome() },
    async { model.getMe() },
)
