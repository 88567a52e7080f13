// Stand-in for the Kotlin extension com.google.firebase.firestore.ktx.firestoreSettings { } (Cloud Firestore KTX,
// not served here): builds FirebaseFirestoreSettings of the stand-in.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestoreSettings

fun firestoreSettings(init: FirebaseFirestoreSettings.Builder.() -> Unit): FirebaseFirestoreSettings =
    FirebaseFirestoreSettings.Builder().apply(init).build()
