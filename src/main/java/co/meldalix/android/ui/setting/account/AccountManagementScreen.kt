/*
 * Renders an account management settings screen with Jetpack Compose. The view-model overload
 * collects the UI state and hands plain values and view-model method references to the stateless
 * overload, which draws the whole layout. From top to bottom the layout is a toolbar, a tappable
 * nickname row, optional email and provider rows, a UID row with a copy button, a black divider
 * band and a delete-account menu. Every property row is 56dp tall and starts with an 80dp bold
 * label. The value column takes the remaining width and is cut to one line with an ellipsis.
 */
package co.meldalix.android.ui.setting.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.meldalix.android.R
import co.meldalix.android.ui.compose.GrayCapsuleButton
import co.meldalix.android.ui.compose.Menu
import co.meldalix.android.ui.compose.Toolbar
import co.meldalix.android.ui.compose.theme.Black
import co.meldalix.android.ui.compose.theme.Gray100
import co.meldalix.android.ui.compose.theme.Gray400
import co.meldalix.android.ui.compose.theme.Gray500
import co.meldalix.android.ui.compose.theme.VlumTheme

@Composable
fun AccountManagementScreen(vm: AccountManagementViewModel) {
    // collectAsStateWithLifecycle gathers state only while the lifecycle is at least STARTED, so
    // the screen recomposes from the latest state without collecting in the background.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // A null uid or nickname becomes an empty string, so those rows always appear. Email and
    // provider stay nullable so the stateless overload can drop their rows. User actions go
    // straight to the view model through method references.
    AccountManagementScreen(
        uid = uiState.uid ?: "",
        nickname = uiState.nickname ?: "",
        email = uiState.email,
        providerIconResId = uiState.providerIconResId,
        onBackButtonClick = vm::quit,
        onNicknameMenuClick = vm::goToProfileConfig,
        isUidCopyButtonEnabled = uiState.isUidCopyButtonEnabled,
        onUidCopyButtonClick = vm::copyUid,
        onAccountDeleteMenuClick = vm::goToAccountDelete,
    )
}

/**
 * Takes only values and lambdas, with no view model, so the preview can call it directly with
 * sample data.
 */
@Composable
fun AccountManagementScreen(
    uid: String,
    nickname: String,
    email: String?,
    providerIconResId: Int?,
    onBackButtonClick: () -> Unit,
    onNicknameMenuClick: () -> Unit,
    isUidCopyButtonEnabled: Boolean,
    onUidCopyButtonClick: () -> Unit,
    onAccountDeleteMenuClick: () -> Unit,
) {
    // The theme wraps the whole column so the toolbar, rows and menu share its styling.
    VlumTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(
                title = stringResource(id = R.string.setting_account_management_toolbar_title),
                onBackButtonClick = onBackButtonClick,
            )

            // clickable comes before padding, so the 16dp side margins are also part of the tap
            // target for opening the profile settings. Each child overrides the row's Top
            // alignment with its own CenterVertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { onNicknameMenuClick() }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.setting_account_management_nickname_property_title),
                    modifier = Modifier
                        .width(80.dp)
                        .align(Alignment.CenterVertically),
                    color = Gray100,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // weight(1f) gives the nickname whatever width is left after the 80dp label and
                // the 24dp chevron. A long nickname is cut with an ellipsis instead of pushing the
                // chevron off screen.
                Text(
                    text = nickname,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = Gray400,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The chevron has no content description because it is decorative; the row's label
                // already names the target.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = Gray100,
                )
            }

            // The email row exists only for a non-null email. An empty string still produces a row
            // with a blank value.
            email?.run {
                AccountManagementScreenEmail(email = this)
            }

            // The provider row is shown only when a drawable id is supplied, so accounts without a
            // known provider have no row.
            providerIconResId?.run {
                AccountManagementScreenProvider(providerIconResId = this)
            }

            AccountManagementScreenUid(
                uid = uid,
                isCopyButtonEnabled = isUidCopyButtonEnabled,
                onCopyUidButtonClick = onUidCopyButtonClick,
            )

            // A Spacer with a black background serves as an 8dp band that separates the account
            // details from the delete menu.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(color = Black),
            )

            Menu(
                title = stringResource(id = R.string.setting_account_management_delete_account_menu_title),
                onClick = onAccountDeleteMenuClick,
                textColor = Gray500,
                iconTint = Gray500,
            )
        }
    }
}

/**
 * Unlike the nickname row, this row is not clickable and has no trailing icon. Its value therefore
 * needs start padding only.
 */
@Composable
private fun AccountManagementScreenEmail(
    email: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.setting_account_management_email_property_title),
            modifier = Modifier
                .width(80.dp)
                .align(Alignment.CenterVertically),
            color = Gray100,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = email,
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            color = Gray400,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * 로그인 제공자 Row
 *
 */
@Composable
private fun AccountManagementScreenProvider(
    providerIconResId: Int,
) {
    // Same 56dp height and 16dp side padding as the other rows, so the labels line up in one
    // column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.setting_account_management_provider_property_title),
            modifier = Modifier
                .width(80.dp)
                .align(Alignment.CenterVertically),
            color = Gray100,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Color.Unspecified keeps the provider icon's own colors instead of tinting it. Padding is
        // applied before size, so the icon takes 32dp of width in total: 8dp of gap plus the 24dp
        // image.
        Icon(
            painter = painterResource(id = providerIconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = Color.Unspecified,
        )
    }
}

/**
 * The caller decides whether the copy button is enabled. In this file, that flag comes from the
 * view model's state.
 */
@Composable
private fun AccountManagementScreenUid(
    uid: String,
    isCopyButtonEnabled: Boolean,
    onCopyUidButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.setting_account_management_uid_property_title),
            modifier = Modifier
                .width(80.dp)
                .align(Alignment.CenterVertically),
            color = Gray100,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The weighted UID text sits between the fixed label and the button, so the button keeps
        // its natural width and a long UID is ellipsized.
        Text(
            text = uid,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            color = Gray400,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The button passes clicks to the supplied callback, which the view-model overload wires
        // to copyUid.
        GrayCapsuleButton(
            text = stringResource(id = R.string.setting_account_management_uid_copy_button),
            modifier = Modifier.align(Alignment.CenterVertically),
            isEnabled = isCopyButtonEnabled,
            onClick = onCopyUidButtonClick,
        )
    }
}

/**
 * Calls the stateless overload with fixed sample values and no-op lambdas, so the layout can
 * render without a view model.
 */
@Composable
fun AccountManagementScreenPreview() {
    AccountManagementScreen(
        uid = "ZsyRhq6yjNUJZyxvN4Hq",
        nickname = "미리보기 사용자",
        email = "preview@mail.example",
        providerIconResId = R.drawable.ic_apple_white,
        onBackButtonClick = {},
        isUidCopyButtonEnabled = true,
        onUidCopyButtonClick = {},
        onNicknameMenuClick = {},
        onAccountDeleteMenuClick = {},
    )
}
