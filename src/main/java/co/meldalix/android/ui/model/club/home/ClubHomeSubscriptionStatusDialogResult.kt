/*
 * A closed set of singleton outcomes the subscription status dialog can report, so a when over
 * them can handle every choice.
 */
package co.meldalix.android.ui.model.club.home

sealed class ClubHomeSubscriptionStatusDialogResult {
    object SubscribedAgain : ClubHomeSubscriptionStatusDialogResult()
    object OpenPaymentMethodManagement : ClubHomeSubscriptionStatusDialogResult()
    object GoToSubscription : ClubHomeSubscriptionStatusDialogResult()
    object Cancelled : ClubHomeSubscriptionStatusDialogResult()
}
