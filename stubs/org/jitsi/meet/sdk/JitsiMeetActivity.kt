// Stand-in for the Jitsi Meet SDK, which is not served here: a screen showing the room's name.
package org.jitsi.meet.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class JitsiMeetConferenceOptions private constructor(val room: String?) {
    /**
     * Only the room is kept, while the SDK's builder also sets the server URL, feature flags and
     * more.
     */
    class Builder {
        private var room: String? = null
        fun setRoom(room: String?) = apply { this.room = room }
        fun build() = JitsiMeetConferenceOptions(room)
    }
}

open class JitsiMeetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_ROOM)
            fitsSystemWindows = true
        })
    }

    companion object {
        const val EXTRA_ROOM = "org.jitsi.meet.sdk.ROOM"

        @JvmStatic
        fun launch(context: Context, options: JitsiMeetConferenceOptions) {
            val intent = Intent(context, JitsiMeetActivity::class.java).putExtra(EXTRA_ROOM, options.room)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
