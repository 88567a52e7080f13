/*
 * Two pieces of state drive the fitting: resizedTextStyle shrinks after each overflowing layout,
 * which recomposes and lays the Text out again, and shouldDraw flips once a layout fits, letting
 * drawWithContent paint.
 */
package ai.velnovio.android.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isUnspecified

/**
 * One line of text whose font shrinks step by step until it fits the width; nothing is drawn until
 * it fits.
 */
@Composable
fun AutoResizedText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = LocalTextStyle.current,
    color: Color = style.color,
) {
    val defaultFontSize = MaterialTheme.typography.bodyLarge.fontSize
    // Reset to the caller's style whenever style changes, so shrinking restarts from the full
    // size.
    var resizedTextStyle by remember(style) { mutableStateOf(style) }
    var shouldDraw by remember(text, style) { mutableStateOf(false) }

    Text(
        text = text,
        color = color,
        modifier = modifier.drawWithContent {
            // Skipped while overflowing layouts are still being tried, so oversized intermediate
            // text never shows.
            if (shouldDraw) {
                drawContent()
            }
        },
        softWrap = false,
        maxLines = 1,
        style = resizedTextStyle,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // An unspecified size falls back to bodyLarge's size before shrinking; for example
                // 16 sp becomes 15.2 sp, then 14.44 sp, each step 5% smaller, until the line fits.
                val fontSize = if (resizedTextStyle.fontSize.isUnspecified) {
                    defaultFontSize
                } else {
                    resizedTextStyle.fontSize
                }
                resizedTextStyle = resizedTextStyle.copy(fontSize = fontSize * 0.95)
            } else {
                shouldDraw = true
            }
        },
    )
}
