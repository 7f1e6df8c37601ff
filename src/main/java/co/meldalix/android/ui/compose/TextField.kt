/*
 * Draws a one-line text input with a fixed height, a dark filled background, optional hint text
 * and an outline that shows while the field is focused. The first overload creates and remembers
 * an interaction source, reads focus from it and passes both to the second overload, which does
 * the drawing. That one interaction source reaches both BasicTextField and the Material decoration
 * box, so focus events from the editor drive the outline and the decoration state together. The
 * caller owns the text: each edit goes out through onValueChange and only appears once the caller
 * passes the new value back in.
 */
package co.meldalix.android.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.meldalix.android.ui.compose.theme.gray100
import co.meldalix.android.ui.compose.theme.gray500
import co.meldalix.android.ui.compose.theme.gray600
import co.meldalix.android.ui.compose.theme.gray750
import co.meldalix.android.ui.compose.theme.primary
import co.meldalix.android.ui.compose.theme.transparent

/**
 * Overload for callers that don't track focus themselves; it keeps the focus state here and
 * forwards everything else unchanged.
 */
@Composable
fun SingleLineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean,
) {
    // remember keeps one interaction source across recompositions; creating a new one on each pass
    // would drop the focus events already collected and the outline would never stay on.
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is read as Compose State, so gaining or losing focus recomposes this function and adds
    // or removes the border.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The named isFocused and interactionSource arguments select the second overload, so this is
    // not a recursive call.
    SingleLineTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        hint = hint,
        isEnabled = isEnabled,
        isFocused = isFocused,
        interactionSource = interactionSource,
    )
}

/**
 * Stateless overload: isFocused only controls the border, while the decoration box reads focus
 * from interactionSource, so both should come from the same source to stay in step. The opt-in
 * covers the experimental TextFieldDefaults API used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleLineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    isEnabled: Boolean,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource,
) {
    // The border goes on this outer box around the filled decoration. It uses the same 8dp corner
    // radius as the decoration shape so the edges line up.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .let {
                // Outline only while enabled and focused
                if (isEnabled && isFocused) it.border(2.dp, gray500, RoundedCornerShape(8.dp)) else it
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Selection handles use the primary color and the selection highlight uses primary at 40%
        // alpha; providing them here limits the change to this field.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = primary,
                backgroundColor = primary.copy(alpha = 0.4f)
            )
        ) {

            // singleLine with maxLines = 1 keeps the input on one line. Disabled text is drawn in
            // gray500 instead of gray100. The decoration sets every indicator color to
            // transparent, so no Material underline appears, and the container stays gray750
            // whether focused, unfocused or disabled.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                enabled = isEnabled,
                textStyle = TextStyle(
                    color = if (isEnabled) gray100 else gray500,
                    fontSize = 16.sp
                ),
                singleLine = true,
                maxLines = 1,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(primary),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = isEnabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = {
                            if (hint != null) {
                                // The decoration box shows the placeholder only while the text is
                                // empty; a null hint leaves that area blank.
                                Text(
                                    text = hint,
                                    color = gray600,
                                    fontSize = 16.sp
                                )
                            }
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = TextFieldDefaults.colors(
                            unfocusedContainerColor = gray750,
                            disabledContainerColor = gray750,
                            focusedContainerColor = gray750,
                            disabledIndicatorColor = transparent,
                            unfocusedIndicatorColor = transparent,
                            focusedIndicatorColor = transparent,
                            errorIndicatorColor = transparent
                        ),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                            start = 16.dp,
                            end = 16.dp,
                            top = 4.dp,
                            bottom = 4.dp
                        )
                    )
                }
            )
        }
    }
}

/**
 * Passes isFocused = true with a separate interaction source, so the outline shows without the
 * field having real focus.
 */
@Preview
@Composable
fun SingleLineTextFieldPreview() {
    // The empty onValueChange means typing in an interactive preview leaves the displayed text
    // unchanged.
    SingleLineTextField(
        value = "내용을 입력중이에요",
        onValueChange = { },
        hint = "플레이스 홀더",
        isEnabled = true,
        isFocused = true,
        interactionSource = MutableInteractionSource()
    )
}
