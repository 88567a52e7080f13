// Stand-in for com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult (FirebaseUI Auth, not served
// here): the result code and the IdpResponse of a sign-in.
package com.firebase.ui.auth.data.model

import com.firebase.ui.auth.IdpResponse

data class FirebaseAuthUIAuthenticationResult(
    val resultCode: Int,
    val idpResponse: IdpResponse?,
)
