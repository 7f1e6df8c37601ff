/*
 * Runs getClubHome and getMe concurrently in the receiver scope, suspending until both return.
 */
package co.meldalix.android.ui.club.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadInfoData(model: ClubHomeViewModel) = awaitAll(
    async { model.getClubHome() },
    async { model.getMe() },
)
