/*
 * Application setup that runs once per process in onCreate. It reads the ad flag from resources
 * into a shared static, initializes Kotpref, applies the saved light or dark theme, starts Koin,
 * and then initializes MobileAds only when ads are enabled.
 */
package com.rennetia.me

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.koin.AdInitListener
import app.koin.KoinConfig
import com.chibatching.kotpref.Kotpref
import com.google.android.gms.ads.MobileAds
import com.rennetia.me.sharedpref.AppPref
import org.koin.core.context.startKoin

class Meetly : Application() {

    companion object {

        /**
         * Stays false until onCreate copies R.bool.enable_ads into it.
         */
        var isAdEnabled = false
    }

    override fun onCreate() {

        super.onCreate()

        isAdEnabled = resources.getBoolean(R.bool.enable_ads)

        Kotpref.init(this)

        // Every case other than the light theme forces night mode, so the system setting is never
        // followed.
        if (AppPref.isLightThemeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Start Koin
        startKoin(KoinConfig(this))

        if (isAdEnabled) {
            MobileAds.initialize(this, AdInitListener.listener)
        }
    }
}
