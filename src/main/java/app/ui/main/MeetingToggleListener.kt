package app.ui.main

import com.core.extensions.makeGone
import com.core.extensions.makeVisible
import com.google.android.material.button.MaterialButtonToggleGroup
import com.rennetia.me.R
import com.rennetia.me.activity.MainActivity

/**
 * A class that implements the MaterialButtonToggleGroup.OnButtonCheckedListener interface
 * to handle changes in the state of a button in the main activity of the application.
 * It is responsible for toggling between the views for creating and joining a meeting.
 *
 * @param activity The MainActivity instance.
 */
class MeetingToggleListener(val activity: MainActivity) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * Invoked when the checked state of a button changes.
     * Toggles between the views for creating and joining a meeting.
     *
     * @param group The MaterialButtonToggleGroup instance.
     * @param checkedId The id of the checked button.
     * @param isChecked Whether the button is checked or not.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        // The group reports both the newly checked button and the one being unchecked. Only
        // checked events act, so each switch runs once.
        if (isChecked) {
            when (checkedId) {
                // The two groups are swapped so that only one is visible at a time.
                R.id.btnToggleCreateMeeting -> {
                    activity.binding.groupJoinMeeting.makeGone()
                    activity.binding.groupCreateMeeting.makeVisible()

                    // A fresh code is generated every time Create is selected, which overwrites
                    // the code shown before.
                    activity.binding.etCodeCreateMeeting.setText(activity.generateMeetingCode())
                }

                R.id.btnToggleJoinMeeting -> {
                    activity.binding.groupCreateMeeting.makeGone()
                    activity.binding.groupJoinMeeting.makeVisible()
                }
            }
        }
    }

}
