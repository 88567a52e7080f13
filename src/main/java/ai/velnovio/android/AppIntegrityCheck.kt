/*
 * Adds debug-log listeners for App Check state and token changes on the default FirebaseAppCheck,
 * then installs Play Integrity as the provider that attests this app.
 */
package ai.velnovio.android

import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import timber.log.Timber

/**
 * Called as AppIntegrityCheck() through the invoke operator.
 */
object AppIntegrityCheck {
    operator fun invoke() {
        FirebaseAppCheck.getInstance().apply {
            addAppCheckListener {
                Timber.d("app check $it")
            }

            addAppCheckTokenListener {
                Timber.d("app check token $it")
            }

            installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance()
            )
        }
    }
}
