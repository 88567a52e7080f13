package ai.velnovio.android.ui.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun keyboardAsState(): State<Boolean> {
    // Counts as visible once the IME bottom inset exceeds zero pixels.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Keeps one State instance across recompositions and updates its value each time.
    return rememberUpdatedState(isImeVisible)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Does nothing if the service is unavailable; flags 0 requests no special hide behavior.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
