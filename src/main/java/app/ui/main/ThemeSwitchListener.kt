package app.ui.main

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss

/**
 * A class that implements the CompoundButton.OnCheckedChangeListener interface to handle
 * changes in the state of the theme switch in the profile dialog of the main activity in the application.
 *
 * @param dialog The MaterialDialog instance.
 * @param profile The ProfileDialogListener instance.
 */
class ThemeSwitchListener(
    private val dialog: MaterialDialog,
    private val profile: ProfileDialogListener
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Checked forces MODE_NIGHT_YES and unchecked forces MODE_NIGHT_NO. The mode never follows the
     * system setting from here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The mode is set inside the dismiss callback rather than directly in this method.
        dialog.onDismiss {
            val mode = if (isChecked) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
            profile.activity.setThemeMode(mode)
        }
        dialog.dismiss()
    }

}
