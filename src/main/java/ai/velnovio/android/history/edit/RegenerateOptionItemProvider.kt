/*
 * Builds a fixed list of five RegenerateOptionItem values, each holding a label read from string
 * resources through the injected application context.
 */
package ai.velnovio.android.history.edit

import ai.velnovio.android.history.R
import ai.velnovio.android.history.edit.entities.RegenerateOptionItem
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RegenerateOptionItemProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Reads the strings again on each call and returns a new list, with the entries always in this
     * order.
     */
    operator fun invoke(): List<RegenerateOptionItem> {
        return listOf(
            RegenerateOptionItem(context.getString(R.string.make_it_shorter)),
            RegenerateOptionItem(context.getString(R.string.make_it_longer)),
            RegenerateOptionItem(context.getString(R.string.make_it_funny)),
            RegenerateOptionItem(context.getString(R.string.make_it_professional)),
            RegenerateOptionItem(context.getString(R.string.turn_to_bullet_points)),
        )
    }
}
