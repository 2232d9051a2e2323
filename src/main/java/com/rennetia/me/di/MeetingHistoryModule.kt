/*
 * Koin definition for MeetingHistoryViewModel, with its MeetingDao resolved from the graph through
 * get().
 */
package com.rennetia.me.di

import com.rennetia.me.viewmodel.MeetingHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val meetingHistoryModule = module {
    viewModel { MeetingHistoryViewModel(get()) }
}
