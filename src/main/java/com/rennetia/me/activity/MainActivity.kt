/*
 * The main screen switches between creating and joining a meeting, opens the meeting through
 * MeetingUtils and records it through MainViewModel. Click handling lives in listener classes that
 * receive this activity and reach back into binding, generateMeetingCode, currentUser and
 * setThemeMode. binding is set in onCreate and must not be read before then.
 */
package com.rennetia.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.ui.main.MeetingToggleListener
import app.ui.main.PasteCodeListener
import app.ui.main.ProfileDialogListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.rennetia.me.R
import com.rennetia.me.databinding.ActivityMainBinding
import com.rennetia.me.model.Meeting
import com.rennetia.me.sharedpref.AppPref
import com.rennetia.me.utils.MeetingUtils
import com.rennetia.me.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : AppCompatActivity() {

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    lateinit var binding: ActivityMainBinding
    /**
     * Resolved by Koin on first use, after the activity is attached.
     */
    private val viewModel by lazy { getViewModel<MainViewModel>() }

    /**
     * Read on every access, so a sign-out shows at once.
     */
    val currentUser: FirebaseUser?
        get() = FirebaseAuth.getInstance().currentUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before the check below, so that first check already runs
        // MeetingToggleListener.
        binding.tgMeeting.addOnButtonCheckedListener(MeetingToggleListener(this))
        // Create is the first choice, which also shows its first code.
        binding.tgMeeting.check(R.id.btnToggleCreateMeeting)
        binding.tilCodeJoinMeeting.setEndIconOnClickListener(PasteCodeListener(this))
        binding.ivProfile.setOnClickListener(ProfileDialogListener(this))
        binding.ivMeetingHistory.setOnClickListener { MeetingHistoryActivity.startActivity(this) }

        binding.btnCreateMeeting.setOnClickListener {
            // The create field's text is sent as it is, with no blank check.
            startMeeting(binding.etCodeCreateMeeting.text.toString(), R.string.main_creating_meeting)
        }
        binding.btnJoinMeeting.setOnClickListener {
            val code = binding.etCodeJoinMeeting.text.toString()
            // Input made only of whitespace counts as blank, so it shows the error and starts
            // nothing.
            if (code.isBlank()) {
                binding.tilCodeJoinMeeting.error = getString(R.string.main_error_meeting_code_empty)
            } else {
                // Clears any error left by an earlier blank attempt.
                binding.tilCodeJoinMeeting.error = null
                startMeeting(code, R.string.main_joining_meeting)
            }
        }
    }

    private fun startMeeting(code: String, message: Int) {
        // The meeting is launched first. The insert runs afterwards, off the main thread, stamped
        // with the current time.
        MeetingUtils.startMeeting(this, code, message)
        viewModel.addMeetingToDb(Meeting(code, System.currentTimeMillis()))
    }

    /**
     * Ten random lowercase letters, grouped as xxx-xxxx-xxx.
     */
    fun generateMeetingCode(): String {
        // For example, the letters abcdefghij split at 3 and 7 give abc-defg-hij.
        val letters = (1..10).map { ('a'..'z').random() }.joinToString("")
        return "${letters.substring(0, 3)}-${letters.substring(3, 7)}-${letters.substring(7)}"
    }

    fun setThemeMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        // Any mode other than MODE_NIGHT_NO, including following the system, stores light theme as
        // off.
        AppPref.setLightThemeEnabled(mode == AppCompatDelegate.MODE_NIGHT_NO)
    }
}
