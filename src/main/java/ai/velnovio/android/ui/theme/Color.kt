/*
 * Fixed colour constants for the theme: a light set followed by three dark counterparts, each
 * built from a packed ARGB number.
 */
package ai.velnovio.android.ui.theme

import androidx.compose.ui.graphics.Color

// The app's colours (res/values/colors.xml).
val Primary = Color(0xFF5B4FE9)
val Background = Color(0xFFFFFFFF)
val FieldColor = Color(0xFFF1F2F6)
val HintColor = Color(0xFF8A8F98)
val OffWhite = Color(0xFFF8F8F8)
val SecondaryTextColor = Color(0xFF5F6368)
val TextColor = Color(0xFF1B1B1F)
val Error = Color(0xFFFF3E3E)

// Dark counterparts.
val PrimaryDark = Color(0xFF7876F3)
val BackgroundDark = Color(0xFF121214)
val CardDark = Color(0xFF232328)
