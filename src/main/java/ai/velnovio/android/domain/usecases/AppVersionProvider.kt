/*
 * Reads the version name of the app's own package from the package manager, and returns an empty
 * string when that name is null.
 */
package ai.velnovio.android.domain.usecases

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppVersionProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The installed app's version name, read from the package manager on each call.
     */
    operator fun invoke(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
