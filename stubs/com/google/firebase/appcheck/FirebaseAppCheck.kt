// Stand-in for com.google.firebase.appcheck.FirebaseAppCheck (Firebase App Check, not served here), with the
// members the app calls (AppIntegrityCheck). It keeps the listeners and the installed provider factory. No token
// is ever issued: the provider it installs (Play Integrity) needs the Play Store, which is not here.
package com.google.firebase.appcheck

class FirebaseAppCheck private constructor() {

    fun interface AppCheckListener {
        fun onAppCheckTokenChanged(token: AppCheckToken)
    }

    private val listeners = mutableListOf<AppCheckListener>()
    private var providerFactory: AppCheckProviderFactory? = null

    fun addAppCheckListener(listener: AppCheckListener) {
        listeners += listener
    }

    fun addAppCheckTokenListener(listener: AppCheckListener) {
        listeners += listener
    }

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val sharedInstance by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = sharedInstance
    }
}

/** Stand-in for com.google.firebase.appcheck.AppCheckToken: no token is issued here. */
abstract class AppCheckToken

/** Stand-in for com.google.firebase.appcheck.AppCheckProviderFactory. */
interface AppCheckProviderFactory
