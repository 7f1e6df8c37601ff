/*
 * Shows the view model's managed menu items as a top-aligned column of Menu rows inside VlumTheme.
 * The view-model overload collects uiState and sends a clicked item's url to onManagedMenuClick.
 * The stateless overload only lays out the list it is given, which lets the preview pass fixed
 * items.
 */
package co.meldalix.android.ui.setting.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.meldalix.android.ui.compose.Menu
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.model.setting.SettingHomeMenu

@Composable
fun SettingHomeManagedMenuItems(vm: SettingHomeViewModel) {
    // Collection follows the lifecycle, and the composable recomposes whenever managedMenuItems
    // changes.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    SettingHomeManagedMenuItems(
        items = uiState.managedMenuItems,
        onMenuClick = { url ->
            vm.onManagedMenuClick(url)
        }
    )
}

@Composable
fun SettingHomeManagedMenuItems(
    items: List<SettingHomeMenu>,
    onMenuClick: (String) -> Unit,
) {
    VlumTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Items render in list order with the index ignored, and an empty list leaves an empty
            // column.
            items.forEachIndexed { _ , item ->
                val url = item.url
                Menu(
                    title = item.title,
                    // Menus without a URL are shown but not clickable
                    onClick = if (url != null) {
                        // Keying on onMenuClick and url keeps the same lambda across
                        // recompositions until either value changes.
                        remember(onMenuClick, url) {
                            {
                                onMenuClick(url)
                            }
                        }
                    } else {
                        null
                    }
                )
            }
        }
    }
}

/**
 * The preview passes only titles and a no-op click handler.
 */
@Preview
@Composable
fun SettingHomeManagedMenuItemsPreview() {
    SettingHomeManagedMenuItems(
        items = listOf(
            SettingHomeMenu(
                title = "크리에이터 전환 신청"
            ),
            SettingHomeMenu(
                title = "고객센터"
            ),
        ),
        onMenuClick = {},
    )
}
