/*
 * Registers a Koin module that holds one shared Room database and the meeting DAO taken from it.
 */
package com.rennetia.me.di

import android.app.Application
import androidx.room.Room
import com.rennetia.me.db.MeetingDao
import com.rennetia.me.db.MeetlyDB
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val appModule = module {
    single { provideRoomDatabase(androidApplication()) }
    // get() resolves the database single above, so the DAO uses that same instance.
    single { provideMeetingDao(get()) }
}

private fun provideRoomDatabase(application: Application): MeetlyDB =
    Room.databaseBuilder(application, MeetlyDB::class.java, "meetly-db").build()

private fun provideMeetingDao(db: MeetlyDB): MeetingDao = db.meetingDao()
