/*
 * Draws the policy home screen: a toolbar with a back button above a column of two menu rows, one
 * for terms and one for pp. The view-model overload links each click to a PolicyHomeViewModel
 * method that sets an event. The stateless overload takes plain lambdas, so it can be previewed
 * without any view model.
 */
package co.meldalix.android.ui.setting.policy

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

@Composable
fun PolicyHomeScreen(
    vm: PolicyHomeViewModel,
) {
    // Each lambda only records an event on the view model and does not navigate here.
    PolicyHomeScreen(
        onBackButtonClick = { vm.quit() },
        onTermsMenuClick = { vm.openTerms() },
        onPpMenuClick = { vm.openPp() },
    )
}

@Composable
fun PolicyHomeScreen(
    onBackButtonClick: (() -> Unit)? = null,
    onTermsMenuClick: () -> Unit,
    onPpMenuClick: () -> Unit,
) {
    VlumTheme {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Toolbar(
                title = stringResource(id = R.string.setting_policy_home_toolbar_title),
                onBackButtonClick = onBackButtonClick ?: {},
            )
            Column {
                Menu(
                    title = stringResource(id = R.string.setting_policy_home_terms_menu_title),
                    onClick = onTermsMenuClick,
                )
                Menu(
                    title = stringResource(id = R.string.setting_policy_home_pp_menu_title),
                    onClick = onPpMenuClick,
                )
            }
        }
    }
}

@Preview
@Composable
fun PolicyHomeScreenPreview() {
    // The back click is left out here, so the toolbar gets the empty fallback handler.
    PolicyHomeScreen(
        onTermsMenuClick = {},
        onPpMenuClick = {},
    )
}
