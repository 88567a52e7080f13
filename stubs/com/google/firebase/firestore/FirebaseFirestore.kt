// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served here): a small working
// in-memory database with the members the app calls (data/di/FirebaseModule, UserInformationRepositoryImpl).
// Documents live in this process only. The settings are kept; once a document was read or written, only equal
// settings may be assigned again (other settings throw).
package com.google.firebase.firestore

import java.util.concurrent.ConcurrentHashMap

class FirebaseFirestore private constructor() {

    private val documents = ConcurrentHashMap<String, Map<String, Any?>>()

    @Volatile
    private var used = false

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()
        set(value) {
            check(!used || value == field) {
                "FirebaseFirestore has already been started and its settings can no longer be changed."
            }
            field = value
        }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun read(path: String): Map<String, Any?>? {
        used = true
        return documents[path]
    }

    internal fun write(path: String, data: Map<String, Any?>) {
        used = true
        // Values are stored as given, without Firestore's checks that reject unsupported field
        // types.
        documents[path] = data.toMap()
    }

    companion object {
        private val sharedInstance by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = sharedInstance
    }
}
