/*
 * Steps through the intro slides with their visible buttons. It checks that finishing by Done or
 * Skip stores the intro flag and opens sign-in, and that a stored dark theme starts the app in
 * night mode.
 */
package com.rennetia.me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.rennetia.me.activity.AppIntroActivity
import com.rennetia.me.activity.AuthenticationActivity
import com.rennetia.me.sharedpref.AppPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class IntroTest : AppTest() {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh intro activity.
     */
    private val intro = Robolectric.buildActivity(AppIntroActivity::class.java).setup().get()
    private val slides = listOf(R.string.app_intro_meeting_title, R.string.app_intro_meeting_desc,
        R.string.app_intro_chat_title, R.string.app_intro_chat_desc,
        R.string.app_intro_meeting_history_title, R.string.app_intro_meeting_history_desc).map(intro::getString)

    /**
     * Throws if no shown text view carries exactly that word.
     */
    private fun click(word: String) = findButton(intro.window.decorView, word)!!.performClick()

    private fun findButton(v: View, word: String): View? =
        if (v is TextView && v.isShown && v.text == word) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findButton(g.getChildAt(it), word) } }

    private fun assertOpensSignIn() {
        assertTrue(AppPref.isAppIntroShown())
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun doneAfterThreeSlidesStoresFlagAndOpensSignIn() {
        for (i in 0..2) {
            val shown = visibleTexts(intro.window.decorView)
            // Round i must show exactly slides 2i and 2i+1 and no other slide text: round 0 shows
            // the first title and description, round 2 the last pair.
            assertEquals(slides.subList(2 * i, 2 * i + 2), slides.filter { it in shown })
            click(if (i < 2) "Next" else "Done")
        }
        assertOpensSignIn()
    }

    @Test
    fun skipStoresFlagAndOpensSignIn() {
        click("Skip")
        assertOpensSignIn()
    }

    @Test
    fun storedDarkThemeStartsInNightMode() {
        AppPref.setLightThemeEnabled(false)
        // Koin is stopped first so that running onCreate again can start it anew.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
