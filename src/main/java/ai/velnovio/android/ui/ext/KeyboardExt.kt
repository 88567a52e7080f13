/*
 * Tracks soft keyboard visibility from IME insets and uses it to drop a field's focus when the
 * keyboard closes. clearFocusOnKeyboardDismiss watches visibility only while its field is focused,
 * and it clears focus only after the keyboard has shown and then hidden. hideKeyboard dismisses
 * the keyboard directly through the input method service.
 */
package ai.velnovio.android.ui.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun keyboardAsState(): State<Boolean> {
    // Any positive bottom inset counts as visible, and rememberUpdatedState keeps one State whose
    // value follows the latest composition.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(isImeVisible)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Clears the focus of a focused field once the keyboard that opened for it is dismissed, so the
 * caret does not stay after the keyboard closes.
 */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    // Without this flag, the keyboard still being hidden right after focus is gained would clear
    // focus at once.
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
    if (isFocused) {
        val isKeyboardVisible by keyboardAsState()
        val focusManager = LocalFocusManager.current
        LaunchedEffect(isKeyboardVisible) {
            if (isKeyboardVisible) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }
    onFocusEvent {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                // Each new focus resets the flag, so the keyboard must appear again before a
                // dismissal can clear focus.
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}
