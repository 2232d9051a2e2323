/*
 * Koin definition for MainViewModel, whose MeetingDao comes from the graph through get().
 */
package com.rennetia.me.di

import com.rennetia.me.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    viewModel { MainViewModel(get()) }
}
