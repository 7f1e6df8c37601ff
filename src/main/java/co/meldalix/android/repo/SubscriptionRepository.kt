/*
 * Declares one suspending operation that subscribes to a tier by id.
 */
package co.meldalix.android.repo

import co.meldalix.android.ui.model.club.subscription.SubscribeTierResult

interface SubscriptionRepository {
    suspend fun subscribeTier(tierId: String):SubscribeTierResult
}
