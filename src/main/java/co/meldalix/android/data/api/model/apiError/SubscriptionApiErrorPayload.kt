/*
 * A closed set of typed subscription error payloads, with one case and no data.
 */
package co.meldalix.android.data.api.model.apiError

sealed class SubscriptionApiErrorPayload {
    object NoBillingCard : SubscriptionApiErrorPayload()
}
