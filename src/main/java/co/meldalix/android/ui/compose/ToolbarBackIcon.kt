/*
 * Draws the left-chevron drawable as a 24dp gray100 icon, shared through
 * ComposableSingletonsToolbar.backIcon.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.meldalix.android.R
import co.meldalix.android.ui.compose.theme.gray100

/**
 * It has no click handling, so the host must wire navigation; the null content description makes
 * it decorative.
 */
internal val ToolbarBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        modifier = Modifier.size(24.dp),
        tint = gray100,
        contentDescription = null,
    )
}
