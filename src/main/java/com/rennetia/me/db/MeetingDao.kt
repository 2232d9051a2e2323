/*
 * Room access to the meetings table: writes replace by key, and reads come back as observable
 * LiveData.
 */
package com.rennetia.me.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.rennetia.me.model.Meeting

@Dao
interface MeetingDao {

    /**
     * A meeting with a code already stored replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMeeting(meeting: Meeting)

    /**
     * Room runs this query again whenever the meetings table changes, and returns the newest
     * meetings first by timeInMillis.
     */
    @Query("SELECT * FROM meetings ORDER BY timeInMillis DESC")
    fun getAllMeetings(): LiveData<List<Meeting>>
}
