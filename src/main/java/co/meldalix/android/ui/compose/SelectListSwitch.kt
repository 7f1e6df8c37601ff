/*
 * Renders a settings row with a title, an optional subtitle and a platform SwitchCompat embedded
 * through AndroidView. The switch only displays state: the caller owns isChecked, a tap on the
 * wrapping Box reports the inverted value through onCheckedChange, and the next recomposition
 * pushes the caller's new value into the view through the update block. The view uses app
 * drawables and a fixed pixel height derived from the current density.
 */
package co.meldalix.android.ui.compose

import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import co.meldalix.android.R
import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500

@Composable
fun SelectListSwitch(title: String, subtitle: String?, isChecked: Boolean, isEnabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val density = LocalDensity.current
    // LinearLayout.LayoutParams takes pixels, so 16.dp is converted with the current density and
    // truncated to an Int; at density 3.0 this gives 48 px.
    val switchHeightInPixel = with(density) { 16.dp.toPx().toInt() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text column all the width the switch leaves, so a long title wraps
        // instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text= title, color = gray100, fontSize = 16.sp)
            // With a null subtitle only the title is shown, and no spacing is added below it.
            subtitle?.let {
                Text(text = it, color = gray500, fontSize = 12.sp)
            }
        }
        // The surrounding box handles taps; the switch itself only displays the state
        Box(
            modifier = Modifier.clickable(enabled = isEnabled) {
                // The Box is clickable only while isEnabled is true; taps call
                // onCheckedChange with the inverted value.
                onCheckedChange(!isChecked)
            },
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs once when the view is created; update then re-applies isChecked and
            // isEnabled on recomposition, keeping the view in step with the caller's state.
            AndroidView(
                factory = { context ->
                    SwitchCompat(context).apply {
                        this.isChecked = isChecked
                        this.isEnabled = isEnabled
                        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb)
                        trackDrawable = ContextCompat.getDrawable(context, R.drawable.switch_track)
                        background = null
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            switchHeightInPixel
                        )
                        // With clicks and focus turned off, the switch cannot toggle itself, so
                        // its checked state changes only through update.
                        isClickable = false
                        isFocusable = false
                    }
                },
                update = { switch ->
                    switch.isChecked = isChecked
                    switch.isEnabled = isEnabled
                }
            )
        }
    }
}

@Preview
@Composable
fun SelectListSwitchPreview() {
    // The preview shows a checked but disabled row, so the Box ignores taps and the empty lambda
    // is never called.
    SelectListSwitch("게시글 댓글", "내가 쓴 댓글의 좋아요 소식 받기", true, false) {}
}
