/*
 * Places one favourite toggle at the top-right of a full-width row with medium theme padding. The
 * caller owns the state: isFavorite and onFavourited pass straight through to FavoriteButton, and
 * nothing is remembered here.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FavoriteContainer(
    onFavourited: () -> Unit,
    isFavorite: Boolean
) {
    // Arrangement.End only pushes the button right because the row fills the width; a row that
    // wraps its content would leave no room to arrange.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        FavoriteButton(
            modifier = Modifier
                .size(28.dp),
            onFavourited = onFavourited,
            isFavorite = isFavorite
        )
    }
}
