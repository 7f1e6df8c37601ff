/*
 * Shows a titled list of boards, marks the selected ones with a check icon, and reports taps. The
 * stateful overload collects the view model's state and passes its items and `selectItem` to the
 * stateless overload. The stateless overload draws only what it is given, and the preview feeds it
 * mock item lists. Taps go back out through the callback, and the list redraws only when new items
 * arrive.
 */
package co.meldalix.android.ui.club.editor.boardSelectDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.meldalix.android.R
import co.meldalix.android.mock.EditorHomeBoardSelectDialogItemsProvider
import co.meldalix.android.ui.compose.theme.VlumTheme
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray950
import co.meldalix.android.ui.compose.theme.primaryLight
import co.meldalix.android.ui.model.club.editor.boardSelectDialog.EditorHomeBoardSelectDialogItem

@Composable
fun EditorHomeBoardSelectDialogScreen(vm: EditorHomeBoardSelectDialogViewModel) {
    // Collection pauses while the lifecycle is below STARTED; the delegated read makes each new
    // state emission recompose this function.
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The bound reference passes the tapped item to `selectItem` unchanged.
    EditorHomeBoardSelectDialogScreen(
        items = uiState.items,
        onItemClick = vm::selectItem
    )
}

/**
 * Holds no selection of its own: each item's `isSelected` decides its check mark, so several
 * flagged items show several checks and none flagged shows none.
 */
@Composable
fun EditorHomeBoardSelectDialogScreen(
    items: List<EditorHomeBoardSelectDialogItem>,
    onItemClick: (EditorHomeBoardSelectDialogItem) -> Unit
) {
    VlumTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    gray950,
                    RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                )
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.editor_home_board_select_dialog_title),
                modifier = Modifier.fillMaxWidth(),
                color = gray100,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
            )

            // Rows are composed eagerly rather than lazily, so every item is built at once; an
            // empty list leaves only the title and spacer.
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable {
                            onItemClick(item)
                        }
                        .padding(start = 24.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(item.board.titleResId),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        color = gray100,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Unselected rows get neither the 8dp gap nor the 24dp icon, so their title
                    // can use that width too.
                    if (item.isSelected) {
                        Spacer(modifier = Modifier.width(8.dp))

                        Icon(
                            painter = painterResource(R.drawable.ic_check),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterVertically),
                            tint = primaryLight
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun EditorHomeBoardSelectDialogScreenPreview(
    @PreviewParameter(EditorHomeBoardSelectDialogItemsProvider::class) items: List<EditorHomeBoardSelectDialogItem>
) {
    // The click handler is a no-op, so taps in the preview do nothing.
    EditorHomeBoardSelectDialogScreen(
        items = items,
        onItemClick = {}
    )
}
