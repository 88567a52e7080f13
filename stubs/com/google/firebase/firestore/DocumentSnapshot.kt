// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore, not served here): a read document.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val id: String,
    val data: Map<String, Any?>?,
) {
    fun exists(): Boolean = data != null
}
