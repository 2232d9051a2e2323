/*
 * Robolectric tests of SplashActivity's routing. Built through setup, the splash must finish and
 * start AppIntroActivity on a fresh install, with light mode as the default night mode, or start
 * MainActivity once AppPref records the intro as shown.
 */
package com.rennetia.me

import androidx.appcompat.app.AppCompatDelegate
import com.rennetia.me.activity.AppIntroActivity
import com.rennetia.me.activity.MainActivity
import com.rennetia.me.activity.SplashActivity
import com.rennetia.me.sharedpref.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    private fun splashTarget(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun freshInstallRoutesSplashToIntroInLightMode() {
        assertEquals(AppIntroActivity::class.java.name, splashTarget())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun shownIntroRoutesSplashToMain() {
        // This is set before splashTarget builds the splash, because the routing happens during
        // setup.
        AppPref.setAppIntroShown(true)
        assertEquals(MainActivity::class.java.name, splashTarget())
    }
}
