// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore, not served here): document(id).
package com.google.firebase.firestore

class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    val path: String,
) {
    /**
     * Any id is joined as given here, while Firestore rejects an empty or invalid path.
     */
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}
