/*
 * Onboarding screen built on AppIntro2 that shows three slides: meetings, chat and meeting
 * history. The slides share one background and use a parallax transition. Done and Skip both end
 * the same way. The library handler runs first. Then a preference records that the intro was
 * shown, the authentication screen is launched, and this activity finishes, which drops it from
 * the back stack.
 */
package com.rennetia.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.rennetia.me.R
import com.rennetia.me.sharedpref.AppPref

class AppIntroActivity : AppIntro2() {

    companion object {

        /**
         * Launches the activity with a plain explicit intent and adds no flags.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AppIntroActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides are shown in the order they are added here.
        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.app_intro_meeting_title),
            description = getString(R.string.app_intro_meeting_desc),
            imageDrawable = R.drawable.ic_meeting_app_intro,
            backgroundDrawable = R.drawable.bg_app_intro
        ))

        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.app_intro_chat_title),
            description = getString(R.string.app_intro_chat_desc),
            imageDrawable = R.drawable.ic_chat,
            backgroundDrawable = R.drawable.bg_app_intro
        ))

        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.app_intro_meeting_history_title),
            description = getString(R.string.app_intro_meeting_history_desc),
            imageDrawable = R.drawable.ic_meeting_history,
            backgroundDrawable = R.drawable.bg_app_intro
        ))

        // The transformer applies to every slide as the user pages between them.
        setTransformer(AppIntroPageTransformerType.Parallax())
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // Marking the intro as shown before navigating means the flag is set even if the next
        // screen fails to open.
        AppPref.setAppIntroShown(true)
        AuthenticationActivity.startActivity(this)
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        // Same exit as onDonePressed, so skipping counts as having seen the intro.
        AppPref.setAppIntroShown(true)
        AuthenticationActivity.startActivity(this)
        finish()
    }
}
