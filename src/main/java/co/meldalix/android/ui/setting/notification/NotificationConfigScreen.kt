/*
 * Renders the notification settings screen with Jetpack Compose. The overload that takes the view
 * model collects its UI state and hands the items, the enabled flag and three view model methods
 * to the overload that takes plain data. That overload lays out a toolbar above a lazy list. Each
 * list entry is either an alert row that opens the app notification settings or a group of
 * switches, optionally titled. Toggling a switch builds a new value of the same kind with only
 * isNotified changed and reports it through the callback, together with the item's id and type.
 */
package co.meldalix.android.ui.setting.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.meldalix.android.R
import co.meldalix.android.mock.NotificationConfigListProvider
import co.meldalix.android.ui.compose.SelectListSwitch
import co.meldalix.android.ui.compose.Toolbar
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.compose.theme.black
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.primaryLight
import co.meldalix.android.ui.compose.theme.white
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigListItem
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType

@Composable
fun NotificationConfigScreen(vm: NotificationConfigViewModel) {

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when the screen becomes visible again.
    val state = vm.uiState.collectAsStateWithLifecycle()

    // The items and the enabled flag are read from the same state value on each recomposition.
    NotificationConfigScreen(
        state.value.items,
        state.value.isConfigItemsEnabled,
        onBackButtonClick = vm::quit,
        onConfigItemChanged = vm::updateConfig,
        onNotificationOffAlertClick = vm::goToAppNotificationSetting,
    )
}

/**
 * Takes plain data rather than the view model, which lets the preview call it with mock items.
 * Each callback is optional, and a null one makes the matching tap do nothing.
 */
@Composable
fun NotificationConfigScreen(
    items: List<NotificationConfigListItem>,
    isConfigItemsEnabled: Boolean,
    onBackButtonClick: (() -> Unit)? = null,
    onConfigItemChanged: ((id: String, type: NotificationConfigType, value: NotificationConfigItemValue) -> Unit)? = null,
    onNotificationOffAlertClick: (() -> Unit)? = null,
) {

    VlumTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(
                title = stringResource(id = R.string.setting_notification_config_toolbar_title),
                onBackButtonClick = onBackButtonClick ?: {},
            )

            LazyColumn {
                // Items are passed without a key, so list entries are tracked by their position.
                items(items) { item ->
                    when (item) {
                        is NotificationConfigListItem.OffAlert -> {
                            NotificationOffAlert(onClick = onNotificationOffAlertClick)
                        }
                        is NotificationConfigListItem.ConfigGroup -> {
                            NotificationConfigGroup(
                                item = item,
                                isConfigItemsEnabled = isConfigItemsEnabled,
                                onConfigItemChanged = onConfigItemChanged,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun NotificationOffAlert(onClick: (() -> Unit)? = null) {
    // clickable comes after padding, so the tap area is the content inside the 16dp inset, not the
    // padded edge.
    Row(modifier = Modifier
        .background(black)
        .padding(16.dp)
        .clickable { onClick?.invoke() }) {

        // The icon has no content description and is tinted white to stand out on the black
        // background.
        Image(
            painter = painterResource(id = R.drawable.ic_bell_off),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .align(alignment = Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(white)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(id = R.string.setting_notification_config_off_description),
                color = gray100
            )
            // Only the colour marks this text as the action; the click is handled by the whole
            // row.
            Text(
                text = stringResource(id = R.string.setting_notification_config_off_button),
                color = primaryLight
            )
        }
    }
}

@Composable
fun NotificationConfigGroup(
    item: NotificationConfigListItem.ConfigGroup,
    isConfigItemsEnabled: Boolean,
    onConfigItemChanged: ((id: String, type: NotificationConfigType, value: NotificationConfigItemValue) -> Unit)? = null,
) {
    Column {
        // A group without a title gets no header text at all.
        item.group.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                color = gray100,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // A plain loop composes all switches of a group together inside one lazy item, not one by
        // one as they scroll into view.
        for (configItem in item.group.items) {
            SelectListSwitch(
                title = configItem.title,
                subtitle = configItem.description,
                isChecked = configItem.value.isNotified,
                isEnabled = isConfigItemsEnabled,
                onCheckedChange = { newIsNotified ->
                    val newValue = when (val value = configItem.value) {
                        is NotificationConfigItemValue.Batchable -> {
                            // copy keeps the other fields of the value. For example, turning off a
                            // Batchable item sends a Batchable copy with isNotified false.
                            value.copy(isNotified = newIsNotified)
                        }
                        is NotificationConfigItemValue.Default -> {
                            // The Default case is handled the same way, so the reported value
                            // keeps its original kind.
                            value.copy(isNotified = newIsNotified)
                        }
                    }
                    onConfigItemChanged?.invoke(configItem.id, configItem.type, newValue)
                },
            )
        }

        // This 10dp black strip is drawn after every group, including the last one.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(black))
    }
}

@Preview
@Composable
fun NotificationConfigScreenPreview(
    @PreviewParameter(NotificationConfigListProvider::class) items: List<NotificationConfigListItem>,
) {
    // The preview passes true so the switches appear enabled, and it passes no callbacks, so taps
    // have no effect.
    NotificationConfigScreen(items, true)
}
