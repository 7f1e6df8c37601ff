/*
 * Defines a family of full-width, 50 dp high, rounded buttons whose body is either a one-line bold
 * label or a small spinner. The three filled variants differ only in the color set they pass to
 * the private FilledButton, which maps that set onto the Material3 Button color states.
 * BorderButtonWhite builds its own Button with a transparent container and a 2 dp outline whose
 * color encodes the state. In every variant a null onClick becomes an empty lambda. The isLoading
 * flag changes only colors and content, while isEnabled alone decides whether the button accepts
 * clicks.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray100Tr40
import co.meldalix.android.ui.compose.theme.gray300
import co.meldalix.android.ui.compose.theme.gray400
import co.meldalix.android.ui.compose.theme.gray500
import co.meldalix.android.ui.compose.theme.gray600
import co.meldalix.android.ui.compose.theme.gray700
import co.meldalix.android.ui.compose.theme.gray800
import co.meldalix.android.ui.compose.theme.gray990
import co.meldalix.android.ui.compose.theme.gray990Tr40
import co.meldalix.android.ui.compose.theme.magenta500
import co.meldalix.android.ui.compose.theme.magenta600
import co.meldalix.android.ui.compose.theme.primary
import co.meldalix.android.ui.compose.theme.primaryDark
import co.meldalix.android.ui.compose.theme.transparent

/**
 * Primary variant: while loading the container switches from primary to primaryDark, and when
 * disabled it falls back to gray100 with gray100Tr40 content.
 */
@Composable
fun FilledButtonPrimary(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) {
    FilledButton(
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        colors = FilledButtonColors(
            defaultContainerColor = primary,
            inProgressContainerColor = primaryDark,
            defaultContentColor = gray800,
            disabledContainerColor = gray100,
            disabledContentColor = gray100Tr40
        ),
        onClick = onClick
    )
}

/**
 * Inverted palette: a light gray100 container with gray700 content when enabled, and a dark
 * gray990 container with gray990Tr40 content when disabled.
 */
@Composable
fun FilledButtonWhite(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) {
    FilledButton(
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        colors = FilledButtonColors(
            defaultContainerColor = gray100,
            inProgressContainerColor = gray300,
            defaultContentColor = gray700,
            disabledContainerColor = gray990,
            disabledContentColor = gray990Tr40
        ),
        onClick = onClick
    )
}


/**
 * Same content and disabled colors as the primary variant, with magenta500 as the container and
 * magenta600 while loading.
 */
@Composable
fun FilledButtonMagenta(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) {
    FilledButton(
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        isLoading = isLoading,
        colors = FilledButtonColors(
            defaultContainerColor = magenta500,
            inProgressContainerColor = magenta600,
            defaultContentColor = gray800,
            disabledContainerColor = gray100,
            disabledContentColor = gray100Tr40
        ),
        onClick = onClick
    )
}

/**
 * Applies one color set to a Material3 Button. The isLoading flag is checked for both the enabled
 * and disabled container, so a loading button looks the same whatever isEnabled is.
 */
@Composable
private fun FilledButton(
    text: String,
    modifier: Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    colors: FilledButtonColors,
    onClick: (() -> Unit)?
) {
    // The caller's modifier comes first, so any width or height it already constrains limits the
    // full width and fixed 50 dp height appended here.
    Button(
        onClick = onClick ?: {},
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isLoading) {
                colors.inProgressContainerColor
            } else {
                colors.defaultContainerColor
            },
            contentColor = colors.defaultContentColor,
            // While loading, the disabled state keeps the in-progress container color
            disabledContainerColor = if (isLoading) {
                colors.inProgressContainerColor
            } else {
                colors.disabledContainerColor
            },
            disabledContentColor = colors.disabledContentColor
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // The spinner replaces the label rather than overlaying it. Its gray100 and gray500 colors
        // are fixed and do not come from the variant's color set. At 24 dp it fits inside the 42
        // dp left after 4 dp vertical padding.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = gray100,
                strokeWidth = 2.dp,
                trackColor = gray500
            )
        } else {
            // The label is capped at one line and ellipsized, so long text cannot grow the
            // fixed-height button.
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Outlined variant: the container is transparent in both states, so only the border and the
 * content alpha show the state.
 */
@Composable
fun BorderButtonWhite(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: (() -> Unit)?
) {
    // Loading is tested before enablement for the border, so isLoading = true with isEnabled =
    // false gives gray600. An idle disabled button gives gray700, and an idle enabled one gives
    // gray400.
    Button(
        onClick = onClick ?: {},
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = transparent,
            contentColor = gray100,
            disabledContainerColor = transparent,
            disabledContentColor = gray100Tr40
        ),
        border = BorderStroke(
            2.dp, color = if (isLoading) gray600 else if (!isEnabled) gray700 else gray400
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // Uses the same spinner and label layout as FilledButton, kept separately here because
        // this button adds a border.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = gray100,
                strokeWidth = 2.dp,
                trackColor = gray500
            )
        } else {
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The previews pass a null onClick, which the button turns into a no-op.
 */
@Preview
@Composable
fun FilledButtonPrimaryPreview() {
    FilledButtonPrimary("적용", isEnabled = true, isLoading = false, onClick = null)
}

@Preview
@Composable
fun FilledButtonWhitePreview() {
    FilledButtonWhite("적용", isEnabled = true, isLoading = false, onClick = null)
}

/**
 * This is the only preview that renders the loading state, showing the magenta600 container with
 * the spinner.
 */
@Preview
@Composable
fun FilledButtonMagentaPreview() {
    FilledButtonMagenta("적용", isEnabled = true, isLoading = true, onClick = null)
}

@Preview
@Composable
fun BorderButtonWhitePreview() {
    BorderButtonWhite("적용", isEnabled = true, isLoading = false, onClick = null)
}
