package app.ui.main

import android.view.ViewTreeObserver
import com.google.android.gms.ads.AdRequest
import com.rennetia.me.R
import com.rennetia.me.activity.MeetingHistoryActivity

/**
 * Loads the meeting history banner ad once, on the first layout pass,
 * when the size of the ad container is known.
 *
 * @param activity The MeetingHistoryActivity instance.
 */
class AdLayoutListener(val activity: MeetingHistoryActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Runs on the first layout pass only.
        if (!activity.adLoaded) {
            activity.adLoaded = true
            activity.adView.adUnitId = activity.getString(R.string.banner_ad_id_meeting_history)
            // The adaptive size depends on the container's measured width, which is known only
            // after layout.
            activity.adView.setAdSize(activity.getAdaptiveBannerAdSize(adViewContainer = activity.binding.adViewContainer))
            activity.adView.loadAd(AdRequest.Builder().build())
        }
    }

}
