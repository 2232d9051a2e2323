/*
 * Turns each emitted meeting list into history rows and hands the count to the activity, which
 * decides whether the empty state shows.
 */
package app.ui.main

import androidx.lifecycle.Observer
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.rennetia.me.activity.MeetingHistoryActivity
import com.rennetia.me.adapteritem.MeetingHistoryItem
import com.rennetia.me.model.Meeting

/**
 * Puts the stored meetings into the history list and shows the empty state when there are none.
 *
 * @param activity The MeetingHistoryActivity instance.
 */
class MeetingHistoryObserver(val activity: MeetingHistoryActivity) : Observer<List<Meeting>> {

    override fun onChanged(meetings: List<Meeting>) {
        // FastAdapterDiffUtil compares the new rows with the shown ones by identifier, so only
        // changed rows are updated.
        FastAdapterDiffUtil.set(activity.meetingHistoryAdapter.itemAdapter, meetings.map { MeetingHistoryItem(it) })
        activity.showEmptyState(meetings.size)
    }

}
