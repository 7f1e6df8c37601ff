/*
 * Renders the sticker subscription sheet from the view model's state: a title and a description
 * built from that state, then a subscribe button. The button's enabled and loading looks come from
 * the same state, and its taps go back to the view model. The state is collected with the
 * lifecycle, so updates pause while the screen is below STARTED.
 */
package co.meldalix.android.ui.club.sticker.subscriptionDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.meldalix.android.ui.compose.FilledButtonPrimary
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray950

@Composable
fun StickerSubscriptionDialogScreen(vm: StickerSubscriptionDialogViewModel) {
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    // The state's title and description builders take a Context, so it is read from the
    // composition here instead of being held by the view model.
    val context = LocalContext.current
    VlumTheme {
        // Only the top corners are rounded. The background is applied before the padding, so the
        // 24dp inset lies inside the grey surface rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = gray950, shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(text = uiState.buildTitle(context), color = gray100, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = uiState.buildDescription(context), color = gray100, fontSize = 14.sp)
            // The button stays hidden until its title is known (the user is loaded).
            uiState.subscribeButtonTitleResId?.let {
                // Enabled and loading follow two separate state flags, and each tap calls
                // onSubscribeButtonClick through the method reference.
                FilledButtonPrimary(
                    text = stringResource(it),
                    modifier = Modifier.fillMaxWidth(),
                    isEnabled = uiState.isSubscribeAgainButtonEnabled,
                    isLoading = uiState.isLoadingLayoutVisible,
                    onClick = vm::onSubscribeButtonClick
                )
            }
        }
    }
}
