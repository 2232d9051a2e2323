/*
 * Walks through the app screen by screen in Robolectric, building each screen from the intent the
 * previous one started.
 */
package com.rennetia.me

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays the device's part (run by the README's start command, outside the test run): creates the
 * app from the manifest, starts its launcher activity, follows each activity started in turn and
 * prints every screen reached with its visible texts.
 */
class AppLauncher : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent from the manifest starts the walk.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            // setup runs create, start, post-create, resume and visible, so the screen is fully
            // laid out.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            println("== Screen: ${activity.javaClass.simpleName}")
            visibleTexts(activity.window.decorView).forEach { println("   $it") }
            // Only the first activity a screen started is followed; the walk ends at a screen that
            // started none.
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
