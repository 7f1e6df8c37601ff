/*
 * Shows the snackbars from a SnackbarHostState in one of two styles, chosen by each snackbar's
 * action label. VlumSnackbarHost compares that label with the SnackbarType constant names and
 * routes to DefaultSnackbar or ErrorSnackbar. Both of those delegate to the private SnackbarBase
 * card and differ only in whether an error icon is passed.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Error
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray800
import co.meldalix.android.ui.compose.theme.red100

@Composable
fun VlumSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    SnackbarHost(hostState = hostState, modifier = modifier) { data ->
        // The action label carries the snackbar style
        when (data.visuals.actionLabel) {
            // The when has no else branch, so a null label or any other string draws nothing for
            // that snackbar.
            SnackbarType.DEFAULT.name -> DefaultSnackbar(text = data.visuals.message)
            SnackbarType.ERROR.name -> ErrorSnackbar(text = data.visuals.message)
        }
    }
}

@Composable
fun DefaultSnackbar(text: String) {
    // A null icon skips the icon slot, so the row holds only the text.
    SnackbarBase(
        text = text,
        icon = null,
    )
}

@Composable
fun ErrorSnackbar(text: String) {
    SnackbarBase(
        text = text,
        icon = {
            Icon(
                imageVector = Icons.TwoTone.Error,
                contentDescription = "error",
                tint = red100,
            )
        },
    )
}

/**
 * The icon lambda runs with RowScope as its receiver, so it is laid out as a row child ahead of
 * the text.
 */
@Composable
private fun SnackbarBase(text: String, icon: (@Composable RowScope.() -> Unit)?) {
    // The disabled colours repeat the enabled ones, so the card looks the same in either state.
    ElevatedCard(
        modifier = Modifier.padding(16.dp),
        shape = ShapeDefaults.Small,
        colors = CardDefaults.cardColors(
            containerColor = gray800,
            contentColor = gray100,
            disabledContainerColor = gray800,
            disabledContentColor = gray100,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            icon?.invoke(this)
            Text(
                text = text,
                modifier = Modifier.weight(1f).padding(start = 8.dp).align(Alignment.CenterVertically),
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
@Preview
fun DefaultSnackbarPreview() {
    // The message has an embedded newline, so the preview shows multi-line text.
    DefaultSnackbar("현재 구독중인 플랜이 있습니다.\n마이페이지 > 구독 및 구매 상품 > 구독한 플랜 메뉴에서 구독 취소를 하신 후에 탈퇴 해주시기 바랍니다.")
}

@Composable
@Preview
fun ErrorSnackbarPreview() {
    ErrorSnackbar(stringResource(co.meldalix.android.R.string.vlum_default_error_message))
}
