/*
 * Base class for the Robolectric tests. It resets shared state after each test and offers two
 * helpers: one collects the texts a user sees, and the other runs the main looper until a
 * condition holds.
 */
package com.rennetia.me

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.auth.FirebaseAuth
import com.rennetia.me.sharedpref.AppPref
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each test gets the real Meetly from the manifest. Koin, the Kotpref model and the stand-in user
 * outlive a test in one sandbox, so they are reset after each.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun reset() {
        // Stopping Koin lets the next test's application start it again.
        stopKoin()
        AppPref.clear()
        FirebaseAuth.getInstance().currentUser = null
        // Activities of a finished test are never destroyed; AppCompat would recreate them on the
        // next night-mode change.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
    }

    /**
     * The texts a user sees under the view, in layout order.
     */
    fun visibleTexts(view: View): List<String> = when {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden group
        // drops its whole subtree.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // Blank texts are skipped, so empty fields add nothing.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Runs the main looper until the condition holds (Room works on background threads).
     */
    fun waitUntil(condition: () -> Boolean) {
        // Up to 200 rounds with a 10 ms sleep each, about two seconds of waiting, before giving
        // up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
