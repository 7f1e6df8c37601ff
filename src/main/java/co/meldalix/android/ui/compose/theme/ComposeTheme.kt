package co.meldalix.android.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun VlumTheme(
    content: @Composable () -> Unit,
) {
    // Always uses the dark scheme, even when the system is in light mode.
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
                LocalRippleTheme provides VlumRippleTheme,
                content = { content() }
            )
        }
    )
}

/**
 * Ripples always use Gray100, but alpha still follows the system setting, so a light-mode device
 * gets light-theme ripple strength on dark surfaces.
 */
private object VlumRippleTheme : RippleTheme {

    /**
     * lightTheme is the inverse of the system dark setting, not of this theme.
     */
    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(Gray100, lightTheme = !isSystemInDarkTheme())

    @Composable
    override fun rippleAlpha() = RippleTheme.defaultRippleAlpha(Gray100, lightTheme = !isSystemInDarkTheme())
}
