// Stand-in for com.firebase.ui.auth.FirebaseAuthUIActivityResultContract (FirebaseUI Auth, not served here). It
// launches the sign-in intent as given: an implicit intent with action AuthUI.ACTION_SIGN_IN that names no activity
// (no sign-in screen exists here; Robolectric records it, and a test answers it, e.g. with
// shadowOf(activity).receiveResult(intent, resultCode, data)). Reading the result:
// - RESULT_OK signs in the stand-in user of the FirebaseAuth stand-in (what the real sign-in screen does before it
//   returns OK), so FirebaseAuth.currentUser is set; the IdpResponse carries no error.
// - any other code: no data intent gives no IdpResponse (the user cancelled); a data intent with the int extra
//   IdpResponse.EXTRA_ERROR_CODE gives an IdpResponse whose error has that code. Nobody is signed in.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthUIActivityResultContract :
    ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult {
        if (resultCode == Activity.RESULT_OK) {
            FirebaseAuth.getInstance().signInStandInUser()
            // On RESULT_OK the data intent is ignored here, while FirebaseUI builds the response
            // from it with IdpResponse.fromResultIntent.
            return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse(error = null))
        }
        return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
    }
}
