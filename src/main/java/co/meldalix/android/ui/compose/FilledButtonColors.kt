/*
 * Bundles filled-button container colors for default, in-progress and disabled states, plus two
 * content colors.
 */
package co.meldalix.android.ui.compose

import androidx.compose.ui.graphics.Color

data class FilledButtonColors(
  val defaultContainerColor: Color,
  val inProgressContainerColor: Color,
  val disabledContainerColor: Color,
  val defaultContentColor: Color,
  val disabledContentColor: Color,
)
