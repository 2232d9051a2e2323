/*
 * Adds the DAO's live meeting list, created once per view model, to the insert it inherits from
 * MainViewModel.
 */
package com.rennetia.me.viewmodel

import com.rennetia.me.db.MeetingDao

/**
 * Lists the stored meetings, newest first, and stores the ones rejoined from the list.
 */
class MeetingHistoryViewModel(meetingDao: MeetingDao) : MainViewModel(meetingDao) {

    val meetingHistoryLiveData = meetingDao.getAllMeetings()
}
