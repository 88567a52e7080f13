// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served here), with the members
// the app calls. Nobody is signed in until the stand-in sign-in flow (com.firebase.ui.auth stand-in) ends with
// RESULT_OK, which signs in a stand-in user; signOut clears it. State lives in memory for the process.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    @Volatile
    private var language: String? = null

    fun setLanguageCode(languageCode: String) {
        // The code is only stored here, while Firebase Authentication uses it for the emails and
        // SMS it sends.
        language = languageCode
    }

    fun signOut() {
        currentUser = null
    }

    /** Called by the stand-in sign-in flow when it ends with RESULT_OK (no counterpart in the real SDK). */
    internal fun signInStandInUser(): FirebaseUser =
        currentUser ?: FirebaseUser(
            uid = "stand-in-user",
            email = "user@example.com",
            displayName = "Stand-in User",
        ).also { currentUser = it }

    companion object {
        private val sharedInstance by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = sharedInstance
    }
}
