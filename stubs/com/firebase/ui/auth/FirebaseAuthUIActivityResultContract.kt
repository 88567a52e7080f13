// Stand-in for com.firebase.ui.auth.FirebaseAuthUIActivityResultContract (FirebaseUI Auth, not served here). It
// launches the sign-in intent as given and reads the result: RESULT_OK signs in the stand-in user of the
// FirebaseAuth stand-in (what the real sign-in screen does before it returns OK); any other result carries the
// IdpResponse of the result intent (none for a plain cancel).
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
            return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse(error = null))
        }
        return FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
    }
}
