/*
 * Shows one stored meeting as an item_meeting_history row, with its code and its start time
 * formatted for the device locale. The identifier comes from the code, so FastAdapterDiffUtil
 * matches a stored-again meeting to its existing row.
 */
package com.rennetia.me.adapteritem

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.rennetia.me.R
import com.rennetia.me.model.Meeting
import java.text.DateFormat
import java.util.Date

/**
 * One stored meeting: its code, when it was started, and the rejoin button.
 * The code is the primary key, so its hash serves as the stable id.
 */
class MeetingHistoryItem(val meeting: Meeting) : AbstractItem<MeetingHistoryItem.ViewHolder>() {

    init {
        // Equal codes give equal identifiers, so the diff treats a rejoined meeting as the same
        // row moved to the top, not as a new one.
        identifier = meeting.code.hashCode().toLong()
    }

    override val type: Int
        get() = R.layout.item_meeting_history

    override val layoutRes: Int
        get() = R.layout.item_meeting_history

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<MeetingHistoryItem>(view) {

        private val tvMeetingCode = view.findViewById<MaterialTextView>(R.id.tvMeetingCode)
        private val tvMeetingTime = view.findViewById<MaterialTextView>(R.id.tvMeetingTime)

        override fun bindView(item: MeetingHistoryItem, payloads: List<Any>) {
            tvMeetingCode.text = item.meeting.code
            // Medium date and short time in the default locale, built from the stored epoch
            // milliseconds.
            tvMeetingTime.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(Date(item.meeting.timeInMillis))
        }

        override fun unbindView(item: MeetingHistoryItem) {
            // Cleared so a recycled holder shows no stale code or time.
            tvMeetingCode.text = null
            tvMeetingTime.text = null
        }
    }
}
