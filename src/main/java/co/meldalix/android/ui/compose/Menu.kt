/*
 * Draws a full-width, 56dp-tall tappable list row with a single-line title on the left and a
 * tinted right-chevron icon on the right. The text and icon are each centred vertically on their
 * own, even though the row itself aligns to the top. Both colors default to gray100 and can be set
 * per row.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.meldalix.android.R
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500

@Composable
fun Menu(
    title: String,
    textColor: Color = gray100,
    iconTint: Color = gray100,
    onClick: (() -> Unit)? = null
) {
    // The row stays clickable even when onClick is null, so taps still show feedback but do
    // nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = { onClick?.invoke() })
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title all width the icon leaves, so a long title is cut with an
        // ellipsis before it reaches the chevron.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(end = 8.dp),
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null contentDescription marks the chevron as decorative, so accessibility services
        // read only the title.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = iconTint
        )
    }
}

@Preview
@Composable
fun MenuPreview() {
    // gray500 is passed by position as textColor, so the icon keeps its default gray100 tint.
    Menu("이용 약관", gray500)
}
