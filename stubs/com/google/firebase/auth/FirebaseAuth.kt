// Stand-in for Firebase Auth, which is not served here: one shared instance holding the signed-in
// user, null until one signs in (a test may set it).
package com.google.firebase.auth

import android.net.Uri

class FirebaseAuth private constructor() {

    /**
     * Settable here; in Firebase Auth it is read-only.
     */
    var currentUser: FirebaseUser? = null

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

data class FirebaseUser(val displayName: String?, val email: String?, val photoUrl: Uri?)
