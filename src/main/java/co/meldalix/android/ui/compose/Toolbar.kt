/*
 * Draws a one-line screen header whose back button hands its taps to the caller.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.meldalix.android.ui.compose.theme.gray100

/**
 * A 56dp row with the back chevron on the left and the title after it.
 */
@Composable
fun Toolbar(title: String, onBackButtonClick: () -> Unit) {
    // A fixed 56dp height with vertical centring keeps the icon and title aligned whatever the
    // font scale.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackButtonClick, content = ComposableSingletonsToolbar.backIcon)
        // A long title is cut to one line ending in an ellipsis instead of growing the row.
        Text(text = title, color = gray100, fontSize = 18.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
