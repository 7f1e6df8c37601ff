/*
 * Defines the app's fixed palette as Compose colors in 0xAARRGGBB form, where the first byte is
 * opacity; most are fully opaque (FF).
 */
package co.meldalix.android.ui.compose.theme

import androidx.compose.ui.graphics.Color

val Primary = Color(0xFF6B59FB)
val PrimaryDark = Color(0xFF3F3494)
val PrimaryLight = Color(0xFF9B99FF)

val Magenta600 = Color(0xFFD60064)
val Magenta500 = Color(0xFFF74397)
val Magenta400 = Color(0xFFF963A9)
val Magenta300 = Color(0xFFC355D9)
val Magenta200 = Color(0xFFFABDDA)
val Magenta100 = Color(0xFFFCD7E8)

val Red500 = Color(0xFFF93F55)
val Red100 = Color(0xFFFFD9DD)

val Gray990 = Color(0xFF101012)
/**
 * Same RGB as Gray990 with alpha 0x66, which is 102 of 255, about 40% opacity.
 */
val Gray990Tr40 = Color(0x66101012)
val Gray950 = Color(0xFF26272F)
val Gray900 = Color(0xFF24252D)
val Gray800 = Color(0xFF2C2D34)
val Gray750 = Color(0xFF373841)
val Gray700 = Color(0xFF464854)
val Gray600 = Color(0xFF6F717E)
val Gray500 = Color(0xFF8A8C99)
val Gray400 = Color(0xFFB0B2BF)
val Gray300 = Color(0xFFD3D4DC)
val Gray200 = Color(0xFFE4E4E8)
val Gray100 = Color(0xFFF2F2F5)
/**
 * Same RGB as Gray100 at the same 40% alpha as Gray990Tr40.
 */
val Gray100Tr40 = Color(0x66F2F2F5)

val White = Color(0xFFFFFFFF)
val Black = Color(0xFF000000)

/**
 * Alpha 0, so nothing is drawn.
 */
val Transparent = Color(0x00000000)
