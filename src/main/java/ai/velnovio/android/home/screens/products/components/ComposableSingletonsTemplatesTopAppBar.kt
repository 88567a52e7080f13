/*
 * Defines reusable back-button content: an outlined back-arrow icon, a 4 dp spacer and the
 * localized back label, laid out left to right and both tinted with the theme's onBackground
 * color.
 */
package ai.velnovio.android.home.screens.products.components

import ai.velnovio.android.ui.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * As a RowScope receiver lambda, it can only be invoked inside a Row-based slot, such as a
 * button's content.
 */
@Suppress("ktlint:standard:function-naming")
internal val backButtonContent: @Composable RowScope.() -> Unit = {
  Icon(
    Icons.Outlined.ArrowBackIosNew,
    contentDescription = "back",
    tint = MaterialTheme.colorScheme.onBackground,
  )
  Spacer(Modifier.size(4.dp))
  Text(
    stringResource(id = R.string.button_back_label),
    color = MaterialTheme.colorScheme.onBackground,
  )
}
