// Stand-in for FirebaseUI Auth, which is not served here: sign-out clears the stand-in user; the
// sign-in intent opens KickoffActivity, which returns RESULT_CANCELED (no sign-in server here).
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().currentUser = null
        return Tasks.forResult<Void>(null)
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    class SignInIntentBuilder {
        // The builder is given no context, so the running application's is used.
        private val intent = Intent(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context,
            KickoffActivity::class.java
        )

        fun setAvailableProviders(providers: List<IdpConfig>) =
            apply { intent.putExtra(EXTRA_PROVIDERS, providers.map { it.providerId }.toTypedArray()) }
        fun setTheme(theme: Int) = apply { intent.putExtra(EXTRA_THEME, theme) }
        fun setIsSmartLockEnabled(enabled: Boolean) = apply { intent.putExtra(EXTRA_SMART_LOCK, enabled) }
        fun build() = Intent(intent)
    }

    class IdpConfig private constructor(val providerId: String) {
        class GoogleBuilder { fun build() = IdpConfig("google.com") }
        class EmailBuilder { fun build() = IdpConfig("password") }
    }

    companion object {
        const val EXTRA_PROVIDERS = "providers"
        const val EXTRA_THEME = "theme"
        const val EXTRA_SMART_LOCK = "smartLock"
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance() = instance
    }
}

class KickoffActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}

// A result intent carries at most an error code, under EXTRA_ERROR_CODE; without one, no error.
class IdpResponse(val error: FirebaseUiException?) {
    companion object {
        const val EXTRA_ERROR_CODE = "errorCode"

        @JvmStatic
        fun fromResultIntent(intent: Intent?) = intent?.let {
            IdpResponse(if (it.hasExtra(EXTRA_ERROR_CODE)) FirebaseUiException(it.getIntExtra(EXTRA_ERROR_CODE, 0)) else null)
        }
    }
}

class FirebaseUiException(val errorCode: Int) : Exception("Sign-in error $errorCode")

object ErrorCodes {
    const val UNKNOWN_ERROR = 0
    const val NO_NETWORK = 1
}
