/*
 * Draws a pill-shaped, 32dp-high Material 3 button with a bold single-line label that gives way to
 * a centred spinner while loading. The private CapsuleButton owns the size, shape, padding and
 * loading behaviour. GrayCapsuleButton only supplies a gray colour set for the enabled and
 * disabled states and passes everything else through.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500
import co.meldalix.android.ui.compose.theme.gray700
import co.meldalix.android.ui.compose.theme.gray950
import co.meldalix.android.ui.compose.theme.gray990Tr40

@Composable
private fun CapsuleButton(
    text: String,
    modifier: Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    colors: ButtonColors,
    onClick: (() -> Unit)?,
) {
    // A null onClick becomes an empty lambda, so an enabled button still takes presses and does
    // nothing; only isEnabled turns it off. The 16dp corner radius is half the 32dp height, which
    // makes both ends fully round.
    Button(
        onClick = onClick ?: { },
        modifier = modifier.height(32.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = colors,
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 0.dp,
            end = 12.dp,
            bottom = 0.dp,
        ),
    ) {
        Box {
            // The label stays in the layout while loading so the button keeps its width
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center).alpha(
                    if (isLoading) {
                        0f
                    } else {
                        1f
                    }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
            // isLoading does not disable the button, so presses still reach onClick while the
            // spinner shows. The Box takes the larger of its two children, so a label narrower
            // than 16dp would widen the button while loading.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    color = gray100,
                    strokeWidth = 1.5.dp,
                    trackColor = gray500,
                )
            }
        }
    }
}

@Composable
fun GrayCapsuleButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Disabled colours apply only when isEnabled is false, and the spinner keeps its own fixed
    // colours in both states.
    CapsuleButton(
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = gray950,
            contentColor = gray100,
            disabledContainerColor = gray700,
            disabledContentColor = gray990Tr40,
        ),
        onClick = onClick,
    )
}

@Preview
@Composable
fun GrayCapsuleButtonPreview() {
    // Renders only the enabled, idle state.
    GrayCapsuleButton(text = "텍스트", isEnabled = true, isLoading = false)
}
