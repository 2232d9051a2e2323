/*
 * Writes meetings to Room in the background. The class is open and its DAO protected, so
 * MeetingHistoryViewModel reuses the same insert.
 */
package com.rennetia.me.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennetia.me.db.MeetingDao
import com.rennetia.me.model.Meeting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores the meetings that the main screen starts.
 */
open class MainViewModel(protected val meetingDao: MeetingDao) : ViewModel() {

    /**
     * Room allows no writes on the main thread, so the insert runs on the IO dispatcher.
     */
    fun addMeetingToDb(meeting: Meeting) {
        // Tied to viewModelScope, so the launch is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            meetingDao.insertMeeting(meeting)
        }
    }
}
