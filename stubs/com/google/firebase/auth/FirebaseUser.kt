// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served here): the members the
// app reads.
package com.google.firebase.auth

class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
)
