/*
 * Handles a click on one row of the profile dialog's menu by the fixed index it was built with,
 * and starts that row's action from the MainActivity reached through the ProfileDialogListener.
 * ProfileDialogListener builds seven of these with indices 0 to 6: feedback email, store listing,
 * share text, FAQs, open-source licenses, privacy policy and terms of service.
 */
package app.ui.main

import android.content.Intent
import android.view.View
import com.core.extensions.openAppInGooglePlay
import com.core.extensions.openUrl
import com.core.extensions.startEmailIntent
import com.core.extensions.startShareTextIntent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.rennetia.me.R
import com.rennetia.me.activity.FaqsActivity

/**
 * A class that implements the View.OnClickListener interface to handle click events on the menu items
 * in the profile dialog of the main activity in the application.
 *
 * @param index The index of the menu item clicked.
 * @param profile The ProfileDialogListener instance.
 */
class MenuItemListener(
    private val index: Int,
    private val profile: ProfileDialogListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The activity is read through the profile listener at click time, so every branch
        // launches from the activity that showed the dialog.
        val activity = profile.activity

        // An index outside 0 to 6 matches no branch, and the click does nothing.
        when (index) {
            0 -> {
                val subject = activity.getString(R.string.profile_feedback_email_subject)
                activity.startEmailIntent(
                    email = activity.getString(R.string.app_feedback_contact_email),
                    subject = subject
                )
            }

            1 -> {
                // The app's own package name picks its store listing, and colorSurface is passed
                // as a color resource id.
                val packageName = activity.applicationContext.packageName
                activity.openAppInGooglePlay(packageName, R.color.colorSurface)
            }

            2 -> {
                val title = activity.getString(R.string.profile_share_app_title)
                // The package name fills the placeholder in the share text resource.
                val text =
                    activity.getString(
                        R.string.profile_share_app_text,
                        activity.applicationContext.packageName
                    )
                activity.startShareTextIntent(title, text)
            }

            3 -> {
                FaqsActivity.startActivity(activity)
            }

            4 -> {
                // The licenses screen is started directly by class, not through a helper
                // extension.
                activity.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
            }

            5 -> {
                val url = activity.getString(R.string.app_privacy_policy_url)
                activity.openUrl(url, R.color.colorSurface)
            }

            6 -> {
                // The privacy policy and terms rows use the same opener and color and differ only
                // in the URL resource.
                val url = activity.getString(R.string.app_terms_of_service_url)
                activity.openUrl(url, R.color.colorSurface)
            }
        }
    }

}
