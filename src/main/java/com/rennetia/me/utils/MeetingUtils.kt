/*
 * Opens a Jitsi Meet conference after a short toast; the message is a string resource resolved
 * against the given context.
 */
package com.rennetia.me.utils

import android.content.Context
import androidx.annotation.StringRes
import com.core.extensions.toast
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions

object MeetingUtils {

    /**
     * Shows the message, then opens the meeting whose room is the code.
     */
    fun startMeeting(context: Context, code: String, @StringRes message: Int) {
        context.toast(context.getString(message))
        // The code becomes the room name unchanged, so my-room opens the room my-room.
        val options = JitsiMeetConferenceOptions.Builder()
            .setRoom(code)
            .build()
        JitsiMeetActivity.launch(context, options)
    }
}
