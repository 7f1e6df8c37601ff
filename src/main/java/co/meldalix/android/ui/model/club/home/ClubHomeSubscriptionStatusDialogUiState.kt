/*
 * Turns the current user and the latest subscription into the text and button states for a
 * subscription status dialog. Most values are fixed when the object is built. The title and end
 * date text need a Context, so they are built only when their methods are called. When the user is
 * null, the button titles are null, the title is empty, and both subscribing again and making
 * requests are off.
 */
package co.meldalix.android.ui.model.club.home

import android.content.Context

import co.meldalix.android.R
import co.meldalix.android.ui.model.Me
import co.meldalix.android.ui.model.club.subscription.Subscription
import co.meldalix.android.ui.model.club.subscription.SubscriptionStatus
import co.meldalix.android.ui.model.club.subscription.SubscriptionTierBrief
import co.meldalix.android.utils.common.toSubscriptionDateFormat

data class ClubHomeSubscriptionStatusDialogUiState(
    private val me: Me? = null,
    private val data: ClubHomeSubscriptionStatusDialogData,
    private val isSubscriptionOnProgress: Boolean = false,
) {
    /**
     * The subscription and tier both come from data.lastSubscription, and every field and method
     * below reads from these two.
     */
    private val subscription: Subscription = data.lastSubscription.subscription
    private val tier: SubscriptionTierBrief = data.lastSubscription.tier
    val tierId: String = tier.id

    val startDateDescription: String = subscription.startDate.toSubscriptionDateFormat()

    /**
     * This is null when me is null. Otherwise isSubscriptionUiVisible chooses between the normal
     * label and the label used while the subscription UI is hidden.
     */
    val openTierListButtonTitleResId: Int? = me?.isSubscriptionUiVisible
        ?.let { isVisible ->
            if (isVisible) {
                R.string.club_home_subscription_status_dialog_open_tier_list_button
            } else {
                R.string.club_home_subscription_status_dialog_open_tier_list_button_for_hiding_subscription_ui
            }
        }
    val isOpenTierListButtonVisible: Boolean = true

    /**
     * 다시 구독하는 버튼 관련
     */
    val subscribeAgainButtonTitleResId: Int? = me?.isSubscriptionUiVisible
        ?.let { isVisible ->
            if (isVisible) {
                R.string.club_home_subscription_status_dialog_subscribe_again_button
            } else {
                R.string.club_home_subscription_status_dialog_subscribe_again_button_for_hiding_subscription_ui
            }
        }
    /**
     * The button shows only while the status is Active.StopRequested. Any other active status and
     * every inactive status hide it.
     */
    val isSubscribeAgainButtonVisible: Boolean =
        subscription.status is SubscriptionStatus.Active.StopRequested
    /**
     * The button needs a known user, a StopRequested status and no subscription request in flight.
     * For example, a StopRequested status with isSubscriptionOnProgress true shows the button
     * disabled and loading.
     */
    val isSubscribeAgainButtonEnabled: Boolean = (me != null)
            && (subscription.status is SubscriptionStatus.Active.StopRequested)
            && !isSubscriptionOnProgress
    val isSubscribeAgainButtonLoading: Boolean = isSubscriptionOnProgress

    /**
     * 구독 요청 허용 여부
     */
    val isSubscriptionRequestAllowed: Boolean = (me != null) && me.isSubscriptionUiVisible

    fun buildTitleText(context: Context): String {
        // This yields an empty string when me is null. Both format strings take the tier title and
        // the month count, in that order.
        return me?.isSubscriptionUiVisible
            ?.let { isVisible ->
                if (isVisible) {
                    context.getString(
                        R.string.club_home_subscription_status_dialog_title,
                        tier.title,
                        subscription.months.toString() // 응원 개월 수
                    )
                } else {
                    context.getString(
                        R.string.club_home_subscription_status_dialog_title_for_hiding_subscription_ui,
                        tier.title,
                        subscription.months.toString() // 응원 개월 수
                    )
                }
            }
            .orEmpty()
    }

    fun buildEndDateDescription(context: Context): String {
        // Statuses that are not active give an empty string. StopRequested puts the end date into
        // a sentence, and other active statuses give the bare formatted date.
        return if (subscription.status is SubscriptionStatus.Active) {
            if (subscription.status is SubscriptionStatus.Active.StopRequested) {
                context.getString(
                    R.string.club_home_subscription_status_dialog_end_date_description_stop_requested,
                    subscription.endDate.toSubscriptionDateFormat()
                )
            } else {
                subscription.endDate.toSubscriptionDateFormat()
            }
        } else {
            ""
        }
    }
}
