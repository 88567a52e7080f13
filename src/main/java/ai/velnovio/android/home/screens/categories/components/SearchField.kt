/*
 * Draws the search prompt in two forms. The first is a bare icon, gap and label that go straight
 * into the caller's layout. The second is a rounded text field whose text and change callback both
 * come from the caller. That field holds no state of its own: it shows searchValue and passes each
 * change back through onSearchChanged.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.ext.clearFocusOnKeyboardDismiss
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * This form has no Row of its own, so the icon, spacer and label are placed by the caller's
 * layout. For example, inside a Column they stack vertically instead of sitting side by side.
 */
@Composable
internal fun SearchField() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "search"
    )
    // The gap is a fixed 8dp here, not a theme spacing value.
    Spacer(modifier = Modifier.size(8.dp))
    Text(
        text = stringResource(R.string.home_search_label),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The caller must store each value passed to onSearchChanged and pass it back as searchValue, or
 * the field will not change.
 */
@Composable
private fun SearchField(
    searchValue: String,
    onSearchChanged: (String) -> Unit,
    modifier: Modifier,
) {
    // With enabled set to false the field cannot be focused or typed into. Setting
    // disabledContainerColor keeps the same tertiary pill background in that disabled state.
    TextField(
        value = searchValue,
        onValueChange = onSearchChanged,
        modifier = modifier
            .fillMaxWidth()
            .clearFocusOnKeyboardDismiss(),
        enabled = false,
        textStyle = MaterialTheme.typography.bodyMedium,
        placeholder = { Text(text = "What's your flavour today?") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "search icon",
                tint = Color.Unspecified,
            )
        },
        trailingIcon = {
            AnimatedVisibility(visible = searchValue.isNotEmpty()) {
                // The clear icon appears only while searchValue is not empty. Tapping it sends an
                // empty string through onSearchChanged, so the caller resets the text.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "clear text",
                    modifier = Modifier.clickable(
                        onClick = { onSearchChanged("") },
                    ),
                )
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        singleLine = true,
        shape = CircleShape,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.tertiary,
            unfocusedContainerColor = MaterialTheme.colorScheme.tertiary,
            disabledContainerColor = MaterialTheme.colorScheme.tertiary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
