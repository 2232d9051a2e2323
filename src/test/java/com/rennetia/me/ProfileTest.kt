/*
 * Covers the profile sheet opened from the main screen: what it shows when signed out and signed
 * in, the sign-in and sign-out exits, the dark mode switch, and the intent behind each menu row.
 * It also checks the FAQ screen's list and stable ids. The helpers read views from the latest
 * dialog and turn each click into the activity that click started.
 */
package com.rennetia.me

import android.content.Intent
import android.content.Intent.*
import android.graphics.Bitmap.*
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.*
import androidx.appcompat.app.AppCompatDelegate.*
import app.ui.main.*
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.auth.*
import com.rennetia.me.activity.*
import com.rennetia.me.sharedpref.AppPref
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class ProfileTest : AppTest() {
    lateinit var main: MainActivity
    val btn = R.id.btnUserAuthenticationStatus
    val auth = AuthenticationActivity::class.java.name

    private fun open() {
        main = buildActivity(MainActivity::class.java).setup().get()
        main.binding.ivProfile.performClick()
        idle()
    }

    /**
     * Advances the main looper by one second so dialog animations and posted work can finish.
     */
    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun <T : View> v(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Returns the next intent the main screen started, or null when the click started nothing.
     */
    private fun click(id: Int) = v<View>(id).performClick().let { idle(); shadowOf(main).nextStartedActivity }
    private fun cls(id: Int) = click(id)?.component?.className
    private fun dark() = v<CompoundButton>(R.id.switchDarkMode).isChecked

    @Test
    fun signedOutSheetOffersSignIn() {
        open()
        assertTrue(v<View>(R.id.tvUserNotAuthenticated).isShown)
        assertEquals("Sign in", text(btn))
        // Choosing sign in opens the sign-in screen and finishes the main screen.
        assertEquals(auth, cls(btn))
        assertTrue(main.isFinishing)
    }

    @Test
    fun signedInSheetShowsUserAndSignsOut() {
        val png = File.createTempFile("pic", ".png")
        // A 4 by 4 PNG on disk gives the profile photo a file URI that can actually be loaded.
        createBitmap(4, 4, Config.ARGB_8888).compress(CompressFormat.PNG, 100, png.outputStream())
        FirebaseAuth.getInstance().currentUser = FirebaseUser("Ada", "ada@x.org", Uri.fromFile(png))
        open()
        // The image loads asynchronously, so the test waits until the view holds a bitmap
        // drawable.
        waitUntil { v<ImageView>(R.id.ivUserProfileDialog).drawable is BitmapDrawable }
        assertEquals(listOf("Ada", "ada@x.org", "Sign out"), listOf(R.id.tvUserName, R.id.tvEmail, btn).map(::text))
        assertEquals(auth, cls(btn))
        // Sign out leaves no current user and also opens sign-in.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(main.isFinishing)
    }

    @Test
    fun darkSwitchStoresAndAppliesNightMode() {
        open()
        // Light theme is the default, so the switch starts off.
        assertFalse(dark())
        click(R.id.switchDarkMode)
        assertFalse(AppPref.isLightThemeEnabled())
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode())
        // Reopening the sheet shows the switch reflecting the stored dark choice.
        open()
        val switch = v<CompoundButton>(R.id.switchDarkMode)
        assertTrue(switch.isChecked)
        // A dialog that closes at once, without the sheet's slide-out, still applies the mode.
        ThemeSwitchListener(MaterialDialog(main).apply { show() }, ProfileDialogListener(main))
            .onCheckedChanged(switch, false)
        idle()
        // Turning the switch off stores light theme and applies MODE_NIGHT_NO.
        assertTrue(AppPref.isLightThemeEnabled())
        assertEquals(MODE_NIGHT_NO, getDefaultNightMode())
    }

    @Test
    fun menuRowsStartTheirIntents() {
        open()
        val mail = click(R.id.tvSendFeedback)
        assertEquals("mailto:", mail.dataString)
        assertEquals("feedback@example.com", mail.getStringArrayExtra(EXTRA_EMAIL)!!.single())
        assertEquals("Meetly feedback", mail.getStringExtra(EXTRA_SUBJECT))
        val rate = click(R.id.tvRateApp)
        assertEquals("https://play.google.com/store/apps/details?id=com.rennetia.me", rate.dataString)
        // The toolbar extra must hold the resolved colour int that openUrl passes, not the
        // resource id.
        assertEquals(0xFF1565C0.toInt(), rate.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
        val share = click(R.id.tvShareApp)
        assertEquals("Share Meetly", share.getStringExtra(EXTRA_TITLE))
        // The shared text ends with the app's package id, as the store listing link does.
        assertTrue(share.getParcelableExtra<Intent>(EXTRA_INTENT)!!.getStringExtra(EXTRA_TEXT)!!.endsWith("=com.rennetia.me"))
        assertEquals(FaqsActivity::class.java.name, cls(R.id.tvFaqs))
        assertEquals(OssLicensesMenuActivity::class.java.name, cls(R.id.tvOpenSourceLicenses))
        assertEquals("https://example.com/privacy", click(R.id.tvPrivacyPolicy).dataString)
        assertEquals("https://example.com/terms", click(R.id.tvTermsOfService).dataString)
    }

    @Test
    fun faqsListFourTitlesWithStableIds() {
        // recreate rebuilds the screen, so the list checked is the one shown after a configuration
        // change.
        val faqs = buildActivity(FaqsActivity::class.java).setup().recreate().get()
        val rv = faqs.binding.recyclerView
        assertEquals(
            listOf("What is a meeting code?", "Can I use my own meeting code?", "How do I end a meeting?", "Can I protect a meeting with a password?"),
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvFaqTitle).text.toString() })
        assertTrue(faqs.faqsAdapter.hasStableIds())
        // Stable ids follow the FAQ ids, one to four in list order.
        assertEquals((1L..4).toList(), (0..3).map { faqs.faqsAdapter.getItemId(it) })
    }
}
