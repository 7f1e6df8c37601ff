/*
 * Shows a club's notification settings as grouped switch lists and passes each toggle back to a
 * view model. The view-model overload collects UI state and hands its groups and enabled flag to a
 * stateless overload. The stateless overload draws a toolbar and a lazy list of groups. Each
 * switch's checked state is read only from `item.value.isNotified`, so a toggle is shown once new
 * state flows back in. A preview feeds sample configs to the stateless overload.
 */
package co.meldalix.android.ui.club.setting.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import co.meldalix.android.ui.model.setting.notification.NotificationConfig
import co.meldalix.android.ui.model.setting.notification.NotificationConfigGroup
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItem
import co.meldalix.android.ui.model.setting.notification.NotificationConfigItemValue
import co.meldalix.android.ui.model.setting.notification.NotificationConfigType

@Composable
fun ClubNotificationConfigScreen(vm: ClubNotificationConfigViewModel) {
    // Collection follows the lifecycle of the host, and reading `.value` below makes this
    // composable recompose on every new state.
    val configUiState = vm.uiState.collectAsStateWithLifecycle()
    // Back presses go to `vm.quit()`, and toggles pass their id, type and value unchanged to
    // `vm.updateConfig`.
    ClubNotificationConfigScreen(
        configUiState.value.items,
        configUiState.value.isConfigItemsEnabled,
        onBackButtonClick = { vm.quit() },
        onConfigItemChanged = { id: String, type: NotificationConfigType, value: NotificationConfigItemValue ->
            vm.updateConfig(id, type, value)
        }
    )
}

/**
 * Both callbacks are optional so the preview can omit them. A null back callback becomes a no-op
 * lambda, and a null change callback means toggles report nothing.
 */
@Composable
fun ClubNotificationConfigScreen(
    items: List<NotificationConfigGroup>, isConfigItemsEnabled: Boolean,
    onBackButtonClick: (() -> Unit)? = null,
    onConfigItemChanged: ((String, NotificationConfigType, NotificationConfigItemValue) -> Unit)? = null
) {
    VlumTheme {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                stringResource(R.string.club_setting_notification_config_toolbar_title),
                onBackButtonClick ?: {}
            )
            // No key is given, so each group is identified by its position in `items`.
            LazyColumn {
                items(items) {
                    Column(
                        Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A group with a null title gets no header, and its switches start right
                        // at the top of the group.
                        it.title?.let {
                            Text(
                                it,
                                modifier = Modifier.padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 8.dp
                                ),
                                color = gray100,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // Every switch shares `isConfigItemsEnabled`, so false disables the whole
                        // list at once. On a change, the `when` copies the item's own variant,
                        // `Batchable` or `Default`, with its first constructor argument set to the
                        // new checked value. For example, turning off a `Default` item whose
                        // `isNotified` is true reports that item's id and type with a `Default`
                        // copy built from `false`.
                        it.items.forEach { item: NotificationConfigItem ->
                            SelectListSwitch(
                                title = item.title,
                                subtitle = item.description,
                                isChecked = item.value.isNotified,
                                isEnabled = isConfigItemsEnabled,
                                onCheckedChange = { checked: Boolean ->
                                    val updated: NotificationConfigItemValue =
                                        when (item.value) {
                                            is NotificationConfigItemValue.Batchable -> item.value.copy(
                                                checked
                                            )

                                            is NotificationConfigItemValue.Default -> item.value.copy(
                                                checked
                                            )
                                        }
                                    onConfigItemChanged?.let { callback ->
                                        callback((item.id), item.type, updated)
                                    }
                                }
                            )
                        }
                        // A 10dp black bar closes every group, including the last one in the list.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                                .background(black)
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun ClubNotificationConfigScreenPreview(
    @PreviewParameter(provider = NotificationConfigListProvider::class) config: NotificationConfig
) {
    // Items are enabled and no callbacks are passed, so the preview's switches report nothing when
    // toggled.
    ClubNotificationConfigScreen(config.items, true)
}
