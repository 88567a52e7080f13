package ai.velnovio.android

import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.onesignal.OneSignalClient
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class VelnovioApplication : Hilt_VelnovioApplication() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate() {
        // The injected analytics read the default FirebaseApp when they are built. Firebase's init
        // provider creates it before onCreate on a device, but not on every host (Robolectric
        // creates providers after onCreate), so it is made here first; the later call returns it.
        FirebaseApp.initializeApp(this)
        // Hilt injects analyticsWrapper during super.onCreate(), so the field is only usable after
        // this call.
        super.onCreate()
        setupTimber()
        OneSignalClient.init(this)
        setupFirebase()
        analyticsWrapper.init()
    }

    private fun setupFirebase() {
        // Must come before Crashlytics and App Check, whose getInstance calls use the default
        // FirebaseApp.
        FirebaseApp.initializeApp(this)
        setupCrashlytics()
        AppIntegrityCheck()
    }

    private fun setupCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun setupTimber() {}
}
