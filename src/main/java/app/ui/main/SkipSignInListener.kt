/*
 * On click, opens the main screen and then finishes the sign-in screen, so going back from the
 * main screen does not return to it.
 */
package app.ui.main

import android.view.View
import com.rennetia.me.activity.AuthenticationActivity
import com.rennetia.me.activity.MainActivity

/**
 * Opens the main screen without signing in.
 *
 * @param activity The AuthenticationActivity instance.
 */
class SkipSignInListener(val activity: AuthenticationActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        MainActivity.startActivity(activity)
        activity.finish()
    }

}
