package co.meldalix.android.ui.compose.theme

/**
 * The screens import the colours by these lowercase names. Kept apart from ComposeColor.kt, whose
 * PascalCase getters would clash with these on the JVM in one file.
 */
val primary = Primary
/**
 * Each lowercase name holds the same value as its PascalCase one. A colour missing here can't be
 * imported by a lowercase name.
 */
val primaryDark = PrimaryDark
val primaryLight = PrimaryLight
val magenta600 = Magenta600
val magenta500 = Magenta500
val red500 = Red500
val red100 = Red100
val gray990 = Gray990
val gray990Tr40 = Gray990Tr40
val gray950 = Gray950
val gray800 = Gray800
val gray750 = Gray750
val gray700 = Gray700
val gray600 = Gray600
val gray500 = Gray500
val gray400 = Gray400
val gray300 = Gray300
val gray100 = Gray100
val gray100Tr40 = Gray100Tr40
val white = White
val black = Black
val transparent = Transparent
