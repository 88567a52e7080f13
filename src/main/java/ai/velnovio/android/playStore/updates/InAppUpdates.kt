/*
 * Checks the Play Store for a newer version of the app. When an update is available and the
 * immediate type is allowed, it starts the full-screen update flow through the caller's activity
 * result launcher. The check is asynchronous, so invoke returns at once and the result arrives
 * later in the task listeners. Failures are only logged, so the caller gets no signal when no flow
 * starts.
 */
package ai.velnovio.android.playStore.updates

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class InAppUpdates @Inject constructor(@ApplicationContext private val context: Context) {

    private fun getAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * The launcher receives the update flow's result, so the caller handles a cancelled or failed
     * update in that launcher's callback.
     */
    operator fun invoke(updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        val appUpdateManager = getAppUpdateManager()
        appUpdateManager.appUpdateInfo
            .addOnFailureListener { Timber.e(it) }
            .addOnSuccessListener { appUpdateInfo ->
                Timber.d("success update")
                val availability = appUpdateInfo.updateAvailability()
                Timber.d("update availability $availability")
                // Both conditions must hold; an update that allows only the flexible type is
                // ignored here and no flow starts.
                if (availability == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    Timber.d("should start update flow")
                    getAppUpdateManager().startUpdateFlowForResult(appUpdateInfo, updateFlowResultLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                }
            }
    }
}
