/*
 * Draws a compact pill-shaped button with a transparent background and a bold, single-line label
 * that can be disabled, underlined or swapped for a spinner. TextButton builds its colors and
 * padding, hands them to a Material3 Button, and stacks the label and the optional spinner in a
 * Box. TextButtonPreview calls it with fixed values.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500
import co.meldalix.android.ui.compose.theme.gray700
import co.meldalix.android.ui.compose.theme.transparent

/**
 * A null onClick still gives an enabled, clickable button that does nothing. Only isEnabled =
 * false greys the label to gray700 and blocks clicks, and isLoading leaves clicks enabled.
 */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isUnderlined: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val themeColors = ButtonDefaults.buttonColors(
        containerColor = transparent,
        contentColor = gray100,
        disabledContainerColor = transparent,
        disabledContentColor = gray700
    )
    // Vertical padding is zero so none of the fixed 32.dp height is taken by padding; each side
    // gets 12.dp.
    val contentPaddingValues = PaddingValues(
        start = 12.dp,
        top = 0.dp,
        end = 12.dp,
        bottom = 0.dp
    )

    // The 16.dp corner radius is half of the 32.dp height, so both ends come out fully round.
    Button(
        onClick = onClick ?: {},
        modifier = modifier.height(32.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = themeColors,
        contentPadding = contentPaddingValues
    ) {
        // Both children are centered, so the 16.dp spinner sits over the middle of the hidden
        // label.
        Box {
            // Text stays laid out while loading so the button keeps its width
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(if (isLoading) 0f else 1f),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                textDecoration = if (isUnderlined) TextDecoration.Underline else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    color = gray100,
                    strokeWidth = 1.5.dp,
                    trackColor = gray500
                )
            }
        }
    }
}

@Composable
fun TextButtonPreview() {
    // Shows the enabled, underlined, non-loading state with no click action.
    TextButton(
        text = "텍스트",
        fontSize = 14.sp,
        isEnabled = true,
        isLoading = false,
        isUnderlined = true,
        onClick = null
    )
}
