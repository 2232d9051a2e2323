/*
 * Builds and shows the profile bottom sheet on each click, fills it from the activity's current
 * user, and wires every control to a listener. A signed-in user sees photo, name, email and a
 * sign-out label. Without a user, name and email are hidden and a not-signed-in message with a
 * sign-in label appears. The dark-mode switch reflects the stored theme preference. The auth,
 * theme and menu listeners all reach MainActivity through this object's activity property.
 */
package app.ui.main

import android.view.View
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.core.extensions.makeGone
import com.core.extensions.makeVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.rennetia.me.R
import com.rennetia.me.activity.MainActivity
import com.rennetia.me.sharedpref.AppPref
import de.hdodenhof.circleimageview.CircleImageView
import coil.Coil
import coil.request.LoadRequestBuilder

/**
 * A class that implements the View.OnClickListener interface to show the user profile dialog
 * in the main activity of the application when clicked.
 *
 * @param activity The MainActivity instance.
 */
class ProfileDialogListener(val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // A new dialog is built on every click, so nothing carries over between openings, and
        // WRAP_CONTENT sizes the sheet to its content.
        val dialog = MaterialDialog(activity, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(R.layout.dialog_profile)
        dialog.show()

        activity.currentUser?.let {
            // The image is loaded only when the user has a photo URL; otherwise the view keeps
            // what the layout gives it.
            it.photoUrl?.let {
                val ivUserProfileDialog = dialog.findViewById<CircleImageView>(R.id.ivUserProfileDialog)

                val imageLoader = Coil.imageLoader(ivUserProfileDialog.context)
                // The request loads the URL into the circle image view, and ic_profile is shown
                // while the image loads.
                val request = LoadRequestBuilder(ivUserProfileDialog.context)
                    .data(it)
                    .target(ivUserProfileDialog)
                    .apply {
                        placeholder(R.drawable.ic_profile)
                    }
                    .build()
                imageLoader.execute(request)
            }
            // Inside this branch currentUser was just found non-null, so the !! reads rely on it
            // still being set.
            dialog.findViewById<MaterialTextView>(R.id.tvUserName).text = activity.currentUser!!.displayName
            dialog.findViewById<MaterialTextView>(R.id.tvEmail).text = activity.currentUser!!.email
            // This label is only text; AuthButtonListener checks currentUser again to decide
            // between sign-out and going straight to authentication.
            dialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus).text =
                activity.getString(R.string.all_btn_sign_out)
        } ?: run {
            dialog.findViewById<MaterialTextView>(R.id.tvUserName).makeGone()
            dialog.findViewById<MaterialTextView>(R.id.tvEmail).makeGone()
            dialog.findViewById<MaterialTextView>(R.id.tvUserNotAuthenticated).makeVisible()
            dialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus).text =
                activity.getString(R.string.all_btn_sign_in)
        }

        val switchDarkMode = dialog.findViewById<SwitchMaterial>(R.id.switchDarkMode)
        // Checked means dark mode, so the switch is on when the light theme is off. It is set
        // before its listener is attached, so this assignment does not fire ThemeSwitchListener or
        // dismiss the dialog.
        switchDarkMode.isChecked = AppPref.isLightThemeEnabled().not()

        // The auth and theme listeners get the dialog so they can dismiss it before acting.
        dialog.findViewById<MaterialButton>(R.id.btnUserAuthenticationStatus)
            .setOnClickListener(AuthButtonListener(dialog, this))
        switchDarkMode.setOnCheckedChangeListener(ThemeSwitchListener(dialog, this))
        // Each index passed here must match the branch with the same number in MenuItemListener.
        dialog.findViewById<MaterialTextView>(R.id.tvSendFeedback)
            .setOnClickListener(MenuItemListener(0, this))
        dialog.findViewById<MaterialTextView>(R.id.tvRateApp)
            .setOnClickListener(MenuItemListener(1, this))
        dialog.findViewById<MaterialTextView>(R.id.tvShareApp)
            .setOnClickListener(MenuItemListener(2, this))
        dialog.findViewById<MaterialTextView>(R.id.tvFaqs)
            .setOnClickListener(MenuItemListener(3, this))
        dialog.findViewById<MaterialTextView>(R.id.tvOpenSourceLicenses)
            .setOnClickListener(MenuItemListener(4, this))
        dialog.findViewById<MaterialTextView>(R.id.tvPrivacyPolicy)
            .setOnClickListener(MenuItemListener(5, this))
        dialog.findViewById<MaterialTextView>(R.id.tvTermsOfService)
            .setOnClickListener(MenuItemListener(6, this))
    }

}
