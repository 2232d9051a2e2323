/*
 * Exercises the main screen's create, join and paste flows. It checks the toast, the room in the
 * started meeting intent, and that Room stores the meeting.
 */
package com.rennetia.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rennetia.me.activity.MainActivity
import com.rennetia.me.db.MeetingDao
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {

    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Read after setup, once onCreate has set binding.
     */
    private val b = main.binding

    private fun startsAndStores(button: View, code: String, toast: String) {
        button.performClick()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertEquals(code, shadowOf(main).nextStartedActivity.getStringExtra(JitsiMeetActivity.EXTRA_ROOM))
        // The DAO comes from the same Koin graph the activity's view model uses.
        val live = GlobalContext.get().koin.get<MeetingDao>().getAllMeetings()
        // Room fills this LiveData only while it has an active observer.
        live.observeForever {}
        // The stored list must hold exactly the one code that was started.
        waitUntil { live.value?.map { it.code } == listOf(code) }
    }

    @Test
    fun createShowsFreshCodeAndStartsStoredMeeting() {
        val first = b.etCodeCreateMeeting.text.toString()
        // The first code follows generateMeetingCode's pattern of three, four and three lowercase
        // letters.
        assertTrue(first.matches(Regex("[a-z]{3}-[a-z]{4}-[a-z]{3}")))
        // Choosing join hides the create group; choosing create again shows it and hides join.
        b.btnToggleJoinMeeting.performClick()
        assertEquals(View.GONE, b.groupCreateMeeting.visibility)
        b.btnToggleCreateMeeting.performClick()
        assertEquals(View.GONE, b.groupJoinMeeting.visibility)
        assertEquals(View.VISIBLE, b.groupCreateMeeting.visibility)
        val code = b.etCodeCreateMeeting.text.toString()
        // Returning to create generates a new code instead of keeping the first one.
        assertNotEquals(first, code)
        startsAndStores(b.btnCreateMeeting, code, "Creating meeting…")
    }

    @Test
    fun joinNeedsCodeThenStartsStoredMeeting() {
        b.btnToggleJoinMeeting.performClick()
        assertEquals(View.VISIBLE, b.groupJoinMeeting.visibility)
        b.btnJoinMeeting.performClick()
        assertEquals("Enter a meeting code", b.tilCodeJoinMeeting.error)
        // A blank join sets the error and starts no activity.
        assertNull(shadowOf(main).nextStartedActivity)
        b.etCodeJoinMeeting.setText("my-room")
        startsAndStores(b.btnJoinMeeting, "my-room", "Joining meeting…")
        assertNull(b.tilCodeJoinMeeting.error)
    }

    @Test
    fun pasteFillsJoinFieldOrToastsOnEmptyClipboard() {
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val paste = b.tilCodeJoinMeeting.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        clipboard.setPrimaryClip(ClipData.newPlainText("c", "abc-defg-hij"))
        // Paste copies the clipboard text into the join field.
        paste.performClick()
        assertEquals("abc-defg-hij", b.etCodeJoinMeeting.text.toString())
        clipboard.clearPrimaryClip()
        paste.performClick()
        // With the clipboard cleared, paste only shows a toast and leaves the field as it was.
        assertEquals("Clipboard is empty", ShadowToast.getTextOfLatestToast())
        assertEquals("abc-defg-hij", b.etCodeJoinMeeting.text.toString())
    }
}
