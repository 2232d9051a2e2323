/*
 * Room database over the single Meeting entity at schema version 1; Room supplies the
 * implementation of meetingDao.
 */
package com.rennetia.me.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.rennetia.me.model.Meeting

@Database(entities = [Meeting::class], version = 1, exportSchema = false)
abstract class MeetlyDB : RoomDatabase() {

    abstract fun meetingDao(): MeetingDao
}
