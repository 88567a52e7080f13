// Stand-in for com.firebase.ui.auth.AuthMethodPickerLayout (FirebaseUI Auth, not served here): the builder calls
// the app makes. It keeps the layout and the button id of each provider.
package com.firebase.ui.auth

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

class AuthMethodPickerLayout private constructor(
    val layoutRes: Int,
    val providersButton: Map<String, Int>,
    val tosPpView: Int,
) {
    /**
     * Has setters for six providers only; FirebaseUI's builder also offers others, such as
     * setGithubButtonId and setTwitterButtonId.
     */
    class Builder(@param:LayoutRes private val layoutRes: Int) {
        private val providersButton = LinkedHashMap<String, Int>()
        private var tosPpView = 0

        fun setGoogleButtonId(@IdRes id: Int) = apply { providersButton["google.com"] = id }
        fun setAppleButtonId(@IdRes id: Int) = apply { providersButton["apple.com"] = id }
        fun setEmailButtonId(@IdRes id: Int) = apply { providersButton["password"] = id }
        fun setFacebookButtonId(@IdRes id: Int) = apply { providersButton["facebook.com"] = id }
        fun setAnonymousButtonId(@IdRes id: Int) = apply { providersButton["anonymous"] = id }
        fun setPhoneButtonId(@IdRes id: Int) = apply { providersButton["phone"] = id }
        fun setTosAndPrivacyPolicyId(@IdRes id: Int) = apply { tosPpView = id }

        fun build() = AuthMethodPickerLayout(layoutRes, providersButton.toMap(), tosPpView)
    }
}
