/*
 * Draws a radio indicator as two filled circles on a Canvas: a 20dp disc whose color reflects the
 * enabled and selected states, and a 6dp dot in its centre. The dot is drawn in both states, so
 * selection changes only the disc color. When onClick is given, the indicator becomes a selectable
 * radio button with an unbounded ripple and a minimum touch target; without it, the drawing is
 * display-only.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500
import co.meldalix.android.ui.compose.theme.gray700
import co.meldalix.android.ui.compose.theme.primary
import co.meldalix.android.ui.compose.theme.primaryDark

/**
 * The 2dp padding on each side makes the laid-out circle 24dp before the minimum interactive size
 * can enlarge it.
 */
private val RadioPadding = 2.dp
private val RadioDotSize = 6.dp
private val RadioSize = 20.dp

@Composable
fun Radio(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    val dotColor = if (enabled) { gray100 } else { gray500 }

    // For example, a disabled selected radio matches the third branch and draws primaryDark, while
    // a disabled unselected one falls to else and draws gray700.
    val radioColor = when {
        enabled && selected -> primary
        enabled && !selected -> gray500

        !enabled && selected -> primaryDark
        else -> gray700
    }

    val selectableModifier =
        if (onClick != null) {
            // The ripple radius equals the 10dp disc radius, and bounded=false lets it spread past
            // the element's bounds.
            val ripple = ripple(bounded = false, radius = RadioSize / 2)
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            // With no handler, no selectable semantics, role or ripple are attached.
            Modifier
        }

    // Touch size and selectable come before the centring, padding and requiredSize steps, so the
    // tap area and ripple cover the enlarged box while the circles stay 20dp and centred inside
    // it.
    val radioModifier = modifier
        .then(
            if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier
        )
        .then(selectableModifier)
        .wrapContentSize(Alignment.Center)
        .padding(RadioPadding)
        .requiredSize(RadioSize)

    Canvas(radioModifier) {
        drawCircle(
            color = radioColor,
            radius = (RadioSize / 2).toPx(),
            style = Fill
        )
        // The dot is drawn after the disc so it sits on top, centred on the canvas like the disc.
        drawCircle(
            color = dotColor,
            radius = (RadioDotSize / 2).toPx(),
            style = Fill
        )
    }
}
