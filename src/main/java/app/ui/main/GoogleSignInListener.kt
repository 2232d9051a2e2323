/*
 * On click, builds a one-entry Google provider config and hands it to the activity's
 * startSignInFlow, which runs the flow; the clicked view is ignored.
 */
package app.ui.main

import android.view.View
import com.firebase.ui.auth.AuthUI
import com.rennetia.me.activity.AuthenticationActivity

/**
 * Starts the sign-in flow with the Google provider alone.
 *
 * @param activity The AuthenticationActivity instance.
 */
class GoogleSignInListener(val activity: AuthenticationActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.startSignInFlow(AuthUI.IdpConfig.GoogleBuilder().build())
    }

}
