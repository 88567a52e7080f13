// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth, not served here), with the members the app calls
// (start/splash/auth/FirebaseAuthIntentProvider). The sign-in intent it builds names the stand-in sign-in flow
// (ACTION_SIGN_IN) and carries the chosen options as extras; no sign-in screen exists here, so the flow ends only
// with the result the host (a test) gives. FirebaseAuthUIActivityResultContract reads that result.
package com.firebase.ui.auth

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

class AuthUI private constructor() {

    class IdpConfig private constructor(val providerId: String, val scopes: List<String>) {

        open class Builder internal constructor(private val providerId: String) {
            protected var scopes: List<String> = emptyList()
            fun build() = IdpConfig(providerId, scopes)
        }

        class GoogleBuilder : Builder("google.com")
        class EmailBuilder : Builder("password")
        class FacebookBuilder : Builder("facebook.com")
        class AnonymousBuilder : Builder("anonymous")
        class PhoneBuilder : Builder("phone")
        class AppleBuilder : Builder("apple.com") {
            fun setScopes(scopes: List<String>): AppleBuilder = apply { this.scopes = scopes.toList() }
        }
    }

    inner class SignInIntentBuilder internal constructor() {
        private var smartLockEnabled = true
        private var anonymousUpgrade = false
        private var layout: AuthMethodPickerLayout? = null
        private var logo = 0
        private var theme = 0
        private var providers: List<IdpConfig> = emptyList()
        private var tosUrl: String? = null
        private var privacyPolicyUrl: String? = null

        fun setIsSmartLockEnabled(enabled: Boolean) = apply { smartLockEnabled = enabled }
        fun enableAnonymousUsersAutoUpgrade() = apply { anonymousUpgrade = true }
        fun setAuthMethodPickerLayout(layout: AuthMethodPickerLayout) = apply { this.layout = layout }
        fun setLogo(@DrawableRes logo: Int) = apply { this.logo = logo }
        fun setTheme(@StyleRes theme: Int) = apply { this.theme = theme }
        /**
         * Duplicate providers are kept as given here, whereas FirebaseUI's builder throws
         * IllegalArgumentException when the same provider is set twice.
         */
        fun setAvailableProviders(providers: List<IdpConfig>) = apply { this.providers = providers.toList() }
        fun setTosAndPrivacyPolicyUrls(tosUrl: String, privacyPolicyUrl: String) = apply {
            this.tosUrl = tosUrl
            this.privacyPolicyUrl = privacyPolicyUrl
        }

        /**
         * An empty provider list stays empty in this stub's intent, while FirebaseUI falls back to
         * email sign-in when no provider was set.
         */
        fun build(): Intent = Intent(ACTION_SIGN_IN)
            .putStringArrayListExtra(EXTRA_PROVIDERS, ArrayList(providers.map { it.providerId }))
            .putExtra(EXTRA_SMART_LOCK, smartLockEnabled)
            .putExtra(EXTRA_ANONYMOUS_UPGRADE, anonymousUpgrade)
            .putExtra(EXTRA_LAYOUT, layout?.layoutRes ?: 0)
            .putExtra(EXTRA_LOGO, logo)
            .putExtra(EXTRA_THEME, theme)
            .putExtra(EXTRA_TOS_URL, tosUrl)
            .putExtra(EXTRA_PRIVACY_POLICY_URL, privacyPolicyUrl)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        /** The action of the stand-in sign-in intent. */
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.STAND_IN_SIGN_IN"
        const val EXTRA_PROVIDERS = "providers"
        const val EXTRA_SMART_LOCK = "smart_lock"
        const val EXTRA_ANONYMOUS_UPGRADE = "anonymous_upgrade"
        const val EXTRA_LAYOUT = "layout"
        const val EXTRA_LOGO = "logo"
        const val EXTRA_THEME = "theme"
        const val EXTRA_TOS_URL = "tos_url"
        const val EXTRA_PRIVACY_POLICY_URL = "privacy_policy_url"

        private val sharedInstance by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = sharedInstance
    }
}
