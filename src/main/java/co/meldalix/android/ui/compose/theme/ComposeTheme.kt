/*
 * Wraps content in a Material 3 dark color scheme built from the palette. Inside that theme, every
 * ripple is set to use Gray100, with alphas from vlumRippleAlpha. The provider sits inside
 * MaterialTheme's content so that it applies to all descendants. The colors stay dark whatever the
 * system setting; only the ripple alphas follow it.
 */
package co.meldalix.android.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VlumTheme(
    content: @Composable () -> Unit,
) {
    // Color scheme slots not set here keep darkColorScheme's defaults.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Primary,
            secondary = Primary,
            background = Gray990,
            surface = Gray990,
            onSurface = Gray100
        ),
        content = {
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleConfiguration(Gray100, vlumRippleAlpha()),
                content = { content() }
            )
        }
    )
}

@Composable
private fun vlumRippleAlpha() =
    // lightTheme is the inverse of the system dark setting, not of this theme: these are the
    // alphas of RippleTheme.defaultRippleAlpha(Gray100, lightTheme = !isSystemInDarkTheme()).
    if (isSystemInDarkTheme()) {
        // A dark system setting gets the fainter set, for example pressed 0.1 against 0.24.
        RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.1f)
    } else {
        RippleAlpha(draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f)
    }
