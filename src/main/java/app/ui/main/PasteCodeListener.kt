package app.ui.main

import android.view.View
import com.core.extensions.getTextFromClipboard
import com.core.extensions.toast
import com.rennetia.me.R
import com.rennetia.me.activity.MainActivity

/**
 * A class that implements the View.OnClickListener interface to handle the click
 * event of a button in the main activity of the application.
 * It is responsible for pasting the text from the clipboard to the meeting code edit text.
 *
 * @param activity The MainActivity instance.
 */
class PasteCodeListener(val activity: MainActivity) : View.OnClickListener {

    /**
     * Invoked when a button is clicked.
     * Pastes the text from the clipboard to the meeting code edit text.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View) {
        val textFromClipboard = activity.getTextFromClipboard()
        // A null clipboard leaves the code field unchanged and shows the empty-clipboard message.
        textFromClipboard?.let {
            // Pasted text replaces any code already typed. Nothing checks it.
            activity.binding.etCodeJoinMeeting.setText(textFromClipboard)
            activity.toast(activity.getString(R.string.main_meeting_code_copied))
        } ?: run {
            activity.toast(activity.getString(R.string.main_empty_clipboard))
        }
    }

}
