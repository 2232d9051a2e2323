/*
 * Picks the first real screen at launch: the intro until it has been shown, and then the main
 * screen when mandatory authentication is off. When it is on, a signed-in Firebase user goes to
 * the main screen and anyone else to authentication. Every branch calls finish, so Back never
 * returns to this splash.
 */
package com.rennetia.me.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.rennetia.me.R
import com.rennetia.me.sharedpref.AppPref

class SplashActivity: AppCompatActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(AppPref.isAppIntroShown()){
            if (resources.getBoolean(R.bool.enable_mandatory_authentication).not()) {
                MainActivity.startActivity(this)
                finish()
            } else {
                val auth = FirebaseAuth.getInstance()
                if (auth.currentUser != null) {
                    MainActivity.startActivity(this)
                    finish()
                } else {
                    AuthenticationActivity.startActivity(this)
                    finish()
                }
            }
        }else{
            AppIntroActivity.startActivity(this)
            finish()
        }
    }
}
