// Stand-ins for com.firebase.ui.auth.IdpResponse and com.firebase.ui.auth.FirebaseUiException (FirebaseUI Auth,
// not served here): the sign-in outcome with its error code, the members the app reads. A failed stand-in sign-in
// is a result intent with the int extra EXTRA_ERROR_CODE.
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse internal constructor(val error: FirebaseUiException?) {
    companion object {
        const val EXTRA_ERROR_CODE = "error_code"

        /** No result intent (the user left the sign-in) gives no response. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            if (resultIntent == null) return null
            // A data intent without the error extra gives a response here, while FirebaseUI gives
            // null when its response extra is missing.
            val error = if (resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
                FirebaseUiException(resultIntent.getIntExtra(EXTRA_ERROR_CODE, 0))
            } else {
                null
            }
            return IdpResponse(error)
        }
    }
}

class FirebaseUiException(val errorCode: Int) : Exception("FirebaseUI error $errorCode")
