/*
 * Renders a button that shows the current count as a plural string and, when tapped, opens a
 * dropdown whose items report a new count through onValueChanged and then close the menu. A single
 * remembered open/closed flag is shared by the button's click handler, the menu's dismiss handler
 * and each item.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * The label comes only from value, so picking an item changes the text only after the caller
 * passes the new value back in.
 */
@Composable
fun ButtonWithDropdown(
    value: Int,
    onValueChanged: (Int) -> Unit,
    modifier: Modifier,
) {
    // Remembered across recompositions but not saved across configuration changes, so a rotation
    // closes the menu.
    val expanded = remember { mutableStateOf(false) }
    TextButton(
        modifier = modifier.defaultMinSize(minWidth = 132.dp),
        onClick = { expanded.value = true },
        shape = MaterialTheme.shapes.large,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.tertiary,
            contentColor = MaterialTheme.colorScheme.secondary,
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = MaterialTheme.elevation.small,
        ),
        border = cardBorderStroke(),
    ) {
        // The count selects the plural form for the locale and is also the format argument, e.g.
        // value 3 picks the form for 3 and inserts 3.
        Text(pluralStringResource(id = R.plurals.output_text, count = value, value))
        Spacer(Modifier.size(12.dp))
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = "Localized description")
    }
    // A back press or a click outside clears expanded through onDismissRequest.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.tertiary)
            .clip(MaterialTheme.shapes.large),
        properties = PopupProperties(
            focusable = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            excludeFromSystemGesture = false,
            clippingEnabled = false,
        ),
    ) {
        // Offers counts 1 to 5.
        (0..4).forEach { index ->
            val buttonText = pluralStringResource(id = R.plurals.output_text, count = index + 1, index + 1)
            // The callback gets index + 1, so index 0 sends 1 and index 4 sends 5.
            DropdownMenuItem(
                text = {
                    Text(buttonText, color = MaterialTheme.colorScheme.onBackground)
                },
                onClick = {
                    onValueChanged(index + 1)
                    expanded.value = false
                }
            )
        }
    }
}
