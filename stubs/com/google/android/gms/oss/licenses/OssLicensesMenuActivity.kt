// Stand-in for the open-source licences screen of Play services, which is not served here.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fixed text, not the library's list of licences.
        setContentView(TextView(this).apply {
            text = "Open-source licences are listed here."
            fitsSystemWindows = true
        })
    }
}
