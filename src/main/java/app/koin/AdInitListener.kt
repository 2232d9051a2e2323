/*
 * One shared completion callback that logs, at info level, the names of every ad adapter that
 * reported a status.
 */
package app.koin

import android.util.Log
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Holds the callback that Meetly hands to MobileAds.initialize.
 */
object AdInitListener {

    val listener = OnInitializationCompleteListener { status ->
        Log.i("AdInitListener", "Mobile Ads initialised: ${status.adapterStatusMap.keys}")
    }
}
