/*
 * Renders the order settings home screen in Compose: a toolbar with a back action above three menu
 * entries. The view-model overload turns each click into a view-model call and hands those lambdas
 * to the stateless overload, which only draws the screen. The preview calls the stateless overload
 * directly with no-op handlers.
 */
package co.meldalix.android.ui.setting.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import co.meldalix.android.R
import co.meldalix.android.ui.compose.Menu
import co.meldalix.android.ui.compose.Toolbar
import co.meldalix.android.ui.compose.theme.VlumTheme

/**
 * Forwards the back click to vm.quit() and each menu click to the matching open call on the view
 * model, keeping no state of its own.
 */
@Composable
fun OrderHomeScreen(
    vm: OrderHomeViewModel
) = OrderHomeScreen(
    onBackButtonClick = { vm.quit() },
    onSubscribedMembershipMenuClick = { vm.openSubscribedTiers() },
    onPurchasedItemsMenuClick = { vm.openPurchasedItems() },
    onPaymentMethodManagementMenuClick = { vm.openPaymentMethodManagement() }
)

/**
 * onBackButtonClick is the only parameter with a default (null), so callers such as the preview
 * may leave it out.
 */
@Composable
fun OrderHomeScreen(
    onBackButtonClick: (() -> Unit)? = null,
    onSubscribedMembershipMenuClick: () -> Unit,
    onPurchasedItemsMenuClick: () -> Unit,
    onPaymentMethodManagementMenuClick: () -> Unit
) {
    VlumTheme {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null back handler becomes an empty lambda, so the toolbar always gets a callback
            // and pressing back then does nothing.
            Toolbar(title = stringResource(id = R.string.setting_order_home_toolbar_title), onBackButtonClick = onBackButtonClick ?: {})
            // Entries stack top-down in call order: subscribed tiers, purchased items, then
            // payment method management.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Menu(
                    title = stringResource(id = R.string.setting_order_home_subscribed_tiers_menu_title),
                    onClick = onSubscribedMembershipMenuClick
                )
                Menu(
                    title = stringResource(id = R.string.setting_order_home_purchased_items_menu_title),
                    onClick = onPurchasedItemsMenuClick
                )
                Menu(
                    title = stringResource(id = R.string.setting_order_home_payment_method_management_menu_title),
                    onClick = onPaymentMethodManagementMenuClick
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun OrderHomeScreenPreview() {
    // The back handler is left out, so the toolbar gets the empty fallback lambda.
    OrderHomeScreen(
        onSubscribedMembershipMenuClick = {},
        onPurchasedItemsMenuClick = {},
        onPaymentMethodManagementMenuClick = {}
    )
}
