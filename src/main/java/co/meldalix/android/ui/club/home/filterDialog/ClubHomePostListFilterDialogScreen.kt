/*
 * Renders a filter picker panel: a centered title followed by one radio row per filter item. The
 * view-model overload collects `uiState` and hands its items and a `selectItem` reference to the
 * stateless overload, which only draws and reports taps. Which radio looks selected comes only
 * from each item's `isSelected`. A tap therefore changes the display only once the view model
 * publishes new items. A preview feeds sample lists from a parameter provider.
 */
package co.meldalix.android.ui.club.home.filterDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.meldalix.android.R
import co.meldalix.android.mock.ClubHomePostListFilterDialogItemsProvider
import co.meldalix.android.ui.compose.Radio
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray950
import co.meldalix.android.ui.model.club.home.ClubHomePostListFilterDialogItem

@Composable
fun ClubHomePostListFilterDialogScreen(vm: ClubHomePostListFilterDialogViewModel) {
    // Collection follows the lifecycle, pausing while the host is below STARTED, and each new
    // state recomposes the list below.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The method reference passes the tapped item straight to the view model, so this composable
    // keeps no selection state of its own.
    ClubHomePostListFilterDialogScreen(
        items = uiState.items,
        onItemClick = vm::selectItem
    )
}

@Composable
fun ClubHomePostListFilterDialogScreen(
    items: List<ClubHomePostListFilterDialogItem>,
    onItemClick: (ClubHomePostListFilterDialogItem) -> Unit,
) {
    VlumTheme {
        // The background is applied before the padding, so the colored shape also covers the 24dp
        // top and bottom padding; only the top corners are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = gray950,
                    shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
                .padding(top = 24.dp, bottom = 24.dp)
        ) {
            Text(
                text = stringResource(R.string.club_home_post_list_filter_dialog_title),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                color = gray100,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                softWrap = false, // 텍스트가 줄 바꿈 되지 않음
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(24.dp))
            // Rows follow list order. An empty list leaves just the title and spacer.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable { onItemClick(item) }
                        .padding(start = 24.dp, end = 24.dp)
                ) {
                    // A null `onClick` stops the radio from being a separate tap target, so a tap
                    // on it falls to the row's handler.
                    Radio(
                        selected = item.isSelected,
                        onClick = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The label comes from the filter's string resource, and long labels are cut
                    // to one line with an ellipsis.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(item.filter.titleResId),
                        color = gray100,
                        fontSize = 16.sp,
                        maxLines = 1,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

}

@PreviewLightDark
@Composable
fun ClubHomePostListFilterDialogScreenPreview(
    @PreviewParameter(provider = ClubHomePostListFilterDialogItemsProvider::class)
    items: List<ClubHomePostListFilterDialogItem>,
) {
    // The no-op handler means taps in the preview never change which radio is marked.
    ClubHomePostListFilterDialogScreen(
        items = items,
        onItemClick = {}
    )
}
