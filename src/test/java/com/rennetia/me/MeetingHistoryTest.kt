/*
 * Checks the history screen against a prefilled DAO: rows newest first, copying a code by clicking
 * it, rejoining from a row, and the empty state with its banner ad.
 */
package com.rennetia.me

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.rennetia.me.activity.MeetingHistoryActivity
import com.rennetia.me.db.MeetingDao
import com.rennetia.me.model.Meeting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MeetingHistoryTest : AppTest() {

    /**
     * Resolved from the current test's Koin graph on each access.
     */
    private val dao get() = GlobalContext.get().koin.get<MeetingDao>()

    private fun open() = Robolectric.buildActivity(MeetingHistoryActivity::class.java).setup().get()

    private fun row(a: MeetingHistoryActivity, i: Int) = a.binding.recyclerView.getChildAt(i)

    @Test
    fun listsNewestFirstCopiesAndRejoins() {
        // The inserts run on the IO dispatcher because Room rejects writes on the main thread.
        runBlocking(Dispatchers.IO) {
            dao.insertMeeting(Meeting("old-code", 1000))
            dao.insertMeeting(Meeting("new-code", 2000))
        }
        val a = open()
        // Rows appear only after Room's background query has finished and the looper has run.
        waitUntil { a.binding.recyclerView.childCount == 2 }
        val codes = (0..1).map { row(a, it).findViewById<android.widget.TextView>(R.id.tvMeetingCode).text.toString() }
        assertEquals(listOf("new-code", "old-code"), codes)
        assertEquals(View.GONE, a.binding.groupEmpty.visibility)
        // Clicking the code puts it on the clipboard.
        row(a, 0).findViewById<View>(R.id.tvMeetingCode).performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("new-code", clip.getItemAt(0).text)
        row(a, 1).findViewById<View>(R.id.btnRejoinMeeting).performClick()
        assertEquals("old-code", shadowOf(a).nextStartedActivity.getStringExtra(JitsiMeetActivity.EXTRA_ROOM))
        val live = dao.getAllMeetings()
        live.observeForever {}
        // Rejoining stores old-code again with a new time; REPLACE keeps two rows and moves
        // old-code to the front.
        waitUntil { live.value?.first()?.code == "old-code" }
        assertEquals(2, live.value!!.size)
        // The new time is the current clock, far beyond the 2000 stored earlier.
        assertTrue(live.value!!.first().timeInMillis > 2000)
    }

    @Test
    fun emptyStateAndAdLoadedOnceAfterFirstLayout() {
        val a = open()
        waitUntil { a.binding.groupEmpty.visibility == View.VISIBLE }
        assertTrue(a.adLoaded)
        assertEquals(a.getString(R.string.banner_ad_id_meeting_history), a.adView.adUnitId)
        assertNotNull(a.adView.adSize)
        // Another layout pass is dispatched after the ad has loaded; the test only requires that
        // it does not throw.
        a.binding.adViewContainer.viewTreeObserver.dispatchOnGlobalLayout()
    }
}
