/*
 * Builds the FirebaseUI sign-in Intent from two fixed pieces created once per instance: a list of
 * six identity providers and a custom picker layout that gives each of them its own button.
 * invoke() combines both with the logo, theme and terms and privacy links, and returns a new
 * Intent on every call.
 */
package ai.velnovio.android.start.splash.auth

import ai.velnovio.android.start.R
import ai.velnovio.android.ui.ext.PRIVACY_LINK
import ai.velnovio.android.ui.ext.TERMS_LINK
import android.content.Intent
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI
import javax.inject.Inject

class FirebaseAuthIntentProvider @Inject constructor() {
    /**
     * Each provider here has a matching button ID in the layout below, so the two lists must
     * change together. Apple sign-in asks for the user's email and name scopes.
     */
    private val providers = listOf(
        AuthUI.IdpConfig.GoogleBuilder().build(),
        AuthUI.IdpConfig.EmailBuilder().build(),
        AuthUI.IdpConfig.FacebookBuilder().build(),
        AuthUI.IdpConfig.AnonymousBuilder().build(),
        AuthUI.IdpConfig.PhoneBuilder().build(),
        AuthUI.IdpConfig.AppleBuilder().setScopes(arrayListOf("email", "name")).build()
    )

    private val layout = AuthMethodPickerLayout
        .Builder(R.layout.layout_firebase_auth)
        .setGoogleButtonId(R.id.custom_google_signin_button)
        .setAppleButtonId(R.id.custom_apple_signin_button)
        .setEmailButtonId(R.id.custom_email_signin_button)
        .setFacebookButtonId(R.id.custom_fb_signin_button)
        .setAnonymousButtonId(R.id.custom_anonymous_signin_button)
        .setPhoneButtonId(R.id.custom_phone_number_signin_button)
        .setTosAndPrivacyPolicyId(R.id.custom_tos_pp)
        .build()

    /**
     * Smart Lock is turned off, so no saved credentials are offered. Auto-upgrade links a
     * signed-in anonymous user to the account they then sign in with, rather than replacing it.
     */
    operator fun invoke(): Intent = AuthUI.getInstance().createSignInIntentBuilder()
        .setIsSmartLockEnabled(false)
        .enableAnonymousUsersAutoUpgrade()
        .setAuthMethodPickerLayout(layout)
        .setLogo(ai.velnovio.android.ui.R.drawable.ic_app_logo)
        .setTheme(R.style.FirebaseUITheme)
        .setAvailableProviders(providers)
        .setTosAndPrivacyPolicyUrls(
            TERMS_LINK,
            PRIVACY_LINK
        )
        .build()
}
