// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore, not served here): get() and
// set(data) on the in-memory FirebaseFirestore stand-in, answered with completed Tasks (play-services-tasks).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    val path: String,
) {
    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, firestore.read(path)))

    fun set(data: Any): Task<Void> {
        // Firestore also maps plain objects to fields, but this stub throws for anything but a
        // Map.
        @Suppress("UNCHECKED_CAST")
        val fields = requireNotNull(data as? Map<String, Any?>) {
            "The stand-in stores maps only, got ${data.javaClass.name}"
        }
        firestore.write(path, fields)
        return Tasks.forResult<Void>(null)
    }
}
