/*
 * Sign-in screen that delegates authentication to FirebaseUI. startSignInFlow launches
 * FirebaseUI's sign-in intent, limited to one provider config, under a private request code. Each
 * click listener is constructed with this activity. The result comes back through
 * onActivityResult. On success, AppPref records the user as authenticated, the main screen opens
 * and this activity finishes. Cancellation, network errors and unknown errors show a toast and
 * keep the user here. A resource flag decides whether the skip chip is visible.
 */
package com.rennetia.me.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.main.EmailSignInListener
import app.ui.main.GoogleSignInListener
import app.ui.main.SkipSignInListener
import com.core.extensions.makeGone
import com.core.extensions.makeVisible
import com.core.extensions.toast
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.rennetia.me.R
import com.rennetia.me.databinding.ActivityAuthenticationBinding
import com.rennetia.me.sharedpref.AppPref

class AuthenticationActivity : AppCompatActivity() {

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
        }
    }

    lateinit var binding: ActivityAuthenticationBinding

    /**
     * Only results carrying this code are handled in onActivityResult. Any other code is left to
     * super.
     */
    private val signInRequestCode = 123

    fun startSignInFlow(idpConfig: AuthUI.IdpConfig) {
        // Only the given provider is offered, so each button runs its own flow. Smart Lock is
        // disabled, so FirebaseUI neither saves nor offers stored credentials.
        startActivityForResult(
            AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(listOf(idpConfig))
                .setTheme(R.style.AppTheme)
                .setIsSmartLockEnabled(false)
                .build(),
            signInRequestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == signInRequestCode) {

            // FirebaseUI yields null here when the user backs out without a response. That case is
            // treated below as cancellation.
            val response = IdpResponse.fromResultIntent(data)

            // Success is decided by resultCode alone, before the response is examined.
            if (resultCode == Activity.RESULT_OK) {
                AppPref.setUserAuthenticated(true)
                MainActivity.startActivity(this)
                finish()
                return
            }

            if (response == null) {
                toast(getString(R.string.authentication_login_canceled))
                return
            }

            // Only NO_NETWORK and UNKNOWN_ERROR show a message. Any other error code falls through
            // silently.
            if (response.error!!.errorCode == ErrorCodes.NO_NETWORK) {
                toast(getString(R.string.all_error_internet_connectivity))
                return
            }

            if (response.error!!.errorCode == ErrorCodes.UNKNOWN_ERROR) {
                toast(getString(R.string.all_error_unknown))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When authentication is mandatory, the skip chip is hidden so sign-in cannot be bypassed.
        if (resources.getBoolean(R.bool.enable_mandatory_authentication)) {
            binding.chipSkip.makeGone()
        } else {
            binding.chipSkip.makeVisible()
        }

        binding.btnSignInGoogle.setOnClickListener(GoogleSignInListener(this))
        binding.btnSignInEmail.setOnClickListener(EmailSignInListener(this))
        binding.chipSkip.setOnClickListener(SkipSignInListener(this))
    }
}
