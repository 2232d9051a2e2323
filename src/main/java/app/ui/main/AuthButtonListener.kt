package app.ui.main

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.firebase.ui.auth.AuthUI
import com.rennetia.me.activity.AuthenticationActivity

/**
 * A class that implements the View.OnClickListener interface to handle click events on the authentication button
 * in the profile dialog of the main activity in the application.
 *
 * @param dialog The MaterialDialog instance.
 * @param profile The ProfileDialogListener instance.
 */
class AuthButtonListener(
    private val dialog: MaterialDialog,
    private val profile: ProfileDialogListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The dialog is closed before either path finishes the activity.
        dialog.dismiss()
        // Signed in: navigation waits for sign-out to complete. The complete listener runs on both
        // success and failure.
        if (profile.activity.currentUser != null) {
            AuthUI.getInstance()
                .signOut(profile.activity)
                .addOnCompleteListener {
                    AuthenticationActivity.startActivity(profile.activity)
                    profile.activity.finish()
                }
        } else {
            // No user: the app goes straight to authentication.
            AuthenticationActivity.startActivity(profile.activity)
            profile.activity.finish()
        }
    }

}
