/*
 * Draws the error drawable as a red500-tinted 20dp icon; the RowScope receiver means it can only
 * be invoked inside a Row.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.meldalix.android.R
import co.meldalix.android.ui.compose.theme.red500

/**
 * The top padding lowers the icon by 1dp, and the null content description marks it as decorative
 * for accessibility.
 */
internal val SnackbarErrorIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_error),
        modifier = Modifier
            .padding(top = 1.dp)
            .size(20.dp),
        tint = red500,
        contentDescription = null,
    )
}
