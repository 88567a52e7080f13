/*
 * Holds reusable composable lambdas in nested singleton objects. One is a faint full-width
 * divider, and the other is back-button content made of an icon, a 4 dp gap and a localized label.
 */
package ai.velnovio.android.home.screens.details.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposableSingletons {
  object ProductTabsWithContentKt {
    /**
     * Because this is a var, assigning a new lambda replaces the divider for every later reader.
     * The secondary color at 10% alpha keeps the line faint.
     */
    internal var divider: @Composable () -> Unit = {
            Divider(modifier = Modifier.fillMaxWidth(), color =
            MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f))

    }
  }

  object TemplateDetailsTopAppbarKt {
    /**
     * The RowScope receiver means this can only be invoked inside a row scope, which lays the
     * icon, spacer and text side by side.
     */
    internal var backButtonContent: @Composable RowScope.() -> Unit = {
            Icon(imageVector = Icons.Outlined.ArrowBackIosNew, tint = MaterialTheme.colorScheme.onBackground, contentDescription = "back")
            Spacer(modifier = Modifier.size(4.dp))
            Text(text = stringResource(id = ai.velnovio.android.ui.R.string.button_back_label), color = MaterialTheme.colorScheme.onBackground)
    }
  }
}
