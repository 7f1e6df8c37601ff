/*
 * Outcome of subscribing to a tier: success carries the new subscription, while the missing-card
 * and failure cases carry an optional description.
 */
package co.meldalix.android.ui.model.club.subscription

sealed class SubscribeTierResult {
    data class Succeeded(
        val subscription: LastSubscription,
    ) : SubscribeTierResult()

    data class NoBillingCard(
        val description: String? = null,
    ) : SubscribeTierResult()

    data class Failed(
        val description: String? = null,
    ) : SubscribeTierResult()
}
