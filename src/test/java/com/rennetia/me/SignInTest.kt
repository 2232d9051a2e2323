/*
 * Robolectric tests of AuthenticationActivity's sign-in screen. Each provider button must start
 * KickoffActivity for a result that carries only its own provider, the app theme and Smart Lock
 * off. The skip chip and an OK result must both start MainActivity and finish the screen, and an
 * OK result also stores the authenticated flag. answer plays the sign-in round trip, and the
 * failed results are told apart by the toast each one leaves.
 */
package com.rennetia.me

import android.app.Activity
import android.content.Intent
import android.view.View
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.KickoffActivity
import com.rennetia.me.activity.AuthenticationActivity
import com.rennetia.me.activity.MainActivity
import com.rennetia.me.sharedpref.AppPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {

    /**
     * JUnit builds a new test instance for every test method, so every test gets its own freshly
     * set-up activity.
     */
    private val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()

    private fun assertOpensMain() {
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
        assertTrue(auth.isFinishing)
    }

    private fun answer(code: Int, data: Intent?) {
        // Clicking first records a launch for result. receiveResult finds that launch by its
        // intent, so the result reaches the activity's callback with the matching request code.
        auth.binding.btnSignInGoogle.performClick()
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivityForResult.intent, code, data)
    }

    @Test
    fun eachButtonStartsSignInWithItsOwnProvider() {
        mapOf(auth.binding.btnSignInGoogle to "google.com", auth.binding.btnSignInEmail to "password").forEach { (button, id) ->
            button.performClick()
            // Reading the launch takes it off Robolectric's queue, so the next button's check sees
            // only its own launch.
            val intent = shadowOf(auth).nextStartedActivityForResult.intent
            assertEquals(KickoffActivity::class.java.name, intent.component?.className)
            assertArrayEquals(arrayOf(id), intent.getStringArrayExtra(AuthUI.EXTRA_PROVIDERS))
            assertEquals(R.style.AppTheme, intent.getIntExtra(AuthUI.EXTRA_THEME, 0))
            // The default of true makes a missing extra fail, so the extra must be present and
            // false.
            assertFalse(intent.getBooleanExtra(AuthUI.EXTRA_SMART_LOCK, true))
        }
    }

    @Test
    fun skipChipShowsAndOpensMain() {
        assertEquals(View.VISIBLE, auth.binding.chipSkip.visibility)
        auth.binding.chipSkip.performClick()
        assertOpensMain()
    }

    @Test
    fun okResultStoresAuthenticatedAndOpensMain() {
        answer(Activity.RESULT_OK, null)
        assertTrue(AppPref.preferences.getBoolean("authenticated", false))
        assertOpensMain()
    }

    @Test
    fun failedResultsShowTheirOwnToasts() {
        fun toastFor(data: Intent?): String? {
            ShadowToast.reset()
            answer(Activity.RESULT_CANCELED, data)
            return ShadowToast.getTextOfLatestToast()
        }
        fun error(code: Int) = Intent().putExtra(IdpResponse.EXTRA_ERROR_CODE, code)
        assertEquals(auth.getString(R.string.authentication_login_canceled), toastFor(null))
        assertEquals(auth.getString(R.string.all_error_internet_connectivity), toastFor(error(ErrorCodes.NO_NETWORK)))
        assertEquals(auth.getString(R.string.all_error_unknown), toastFor(error(ErrorCodes.UNKNOWN_ERROR)))
        // 7 matches neither NO_NETWORK (1) nor UNKNOWN_ERROR (0), and such a code must leave no
        // toast at all.
        assertNull(toastFor(error(7)))
        assertFalse(auth.isFinishing)
    }
}
