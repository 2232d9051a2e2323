/*
 * Shows past meetings in a RecyclerView fed by the view model's LiveData, with two click hooks per
 * row: tapping the meeting code copies it to the clipboard, and the rejoin button starts that
 * meeting and stores a new timestamped entry. Adapter state is restored from the incoming bundle
 * in onCreate and written back in onSaveInstanceState. A banner ad is built only when the app-wide
 * ad flag is on. The pause, resume and destroy overrides check that same flag before touching
 * adView, which exists only in that case.
 */
package com.rennetia.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.main.AdLayoutListener
import app.ui.main.MeetingHistoryObserver
import com.core.extensions.copyTextToClipboard
import com.core.extensions.makeGone
import com.core.extensions.makeVisible
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.rennetia.me.Meetly
import com.rennetia.me.R
import com.rennetia.me.adapteritem.MeetingHistoryItem
import com.rennetia.me.databinding.ActivityMeetingHistoryBinding
import com.rennetia.me.model.Meeting
import com.rennetia.me.utils.MeetingUtils
import com.rennetia.me.viewmodel.MeetingHistoryViewModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MeetingHistoryActivity : AppCompatActivity() {

    lateinit var binding: ActivityMeetingHistoryBinding
    /**
     * Resolved through Koin on first access, so the view model is created only when the rejoin
     * hook or the LiveData observation first uses it.
     */
    private val viewModel by lazy { getViewModel<MeetingHistoryViewModel>() }
    lateinit var meetingHistoryAdapter: FastItemAdapter<MeetingHistoryItem>
    lateinit var adView: AdView
    var adLoaded = false

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MeetingHistoryActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeetingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Stable ids let RecyclerView match rows by item id rather than by position when the list
        // changes.
        meetingHistoryAdapter = FastItemAdapter<MeetingHistoryItem>().apply { setHasStableIds(true) }
        // Restores adapter state that onSaveInstanceState put into the bundle.
        meetingHistoryAdapter.withSavedInstanceState(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = meetingHistoryAdapter

        meetingHistoryAdapter.addEventHook(object: ClickEventHook<MeetingHistoryItem>(){
            // The view returned here is the only one the listener is attached to, so only the code
            // text copies, not the whole row.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById<MaterialTextView>(R.id.tvMeetingCode)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<MeetingHistoryItem>,
                item: MeetingHistoryItem
            ) {
                this@MeetingHistoryActivity.copyTextToClipboard(item.meeting.code, getString(R.string.meeting_history_meeting_code_copied))
            }

        })
        meetingHistoryAdapter.addEventHook(object: ClickEventHook<MeetingHistoryItem>(){
            // Scopes this hook to the rejoin button alone, independent of the code-copy hook
            // above.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById<MaterialButton>(R.id.btnRejoinMeeting)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<MeetingHistoryItem>,
                item: MeetingHistoryItem
            ) {
                MeetingUtils.startMeeting(this@MeetingHistoryActivity, item.meeting.code, R.string.all_rejoining_meeting)
                // The rejoin is saved as a new Meeting stamped with the current epoch
                // milliseconds, not as an update of the tapped item.
                viewModel.addMeetingToDb(Meeting(item.meeting.code, System.currentTimeMillis()))
            }
        })

        // Observing with this activity as owner ties delivery to its lifecycle, so updates stop
        // once it is destroyed.
        viewModel.meetingHistoryLiveData.observe(this, MeetingHistoryObserver(this))

        if (Meetly.isAdEnabled) {
            adView = AdView(this)
            binding.adViewContainer.addView(adView)
            // The listener is handed this activity. The container's real width is only known after
            // layout, and getAdaptiveBannerAdSize reads it.
            binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener(AdLayoutListener(this))
        } else {
            binding.adViewContainer.makeGone()
        }
    }

    override fun onDestroy() {
        if (Meetly.isAdEnabled) {
            // adView is lateinit and assigned only when ads are enabled, so reading it without
            // this check would throw UninitializedPropertyAccessException.
            adView.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (Meetly.isAdEnabled) {
            adView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (Meetly.isAdEnabled) {
            adView.resume()
        }
        super.onResume()
    }
    /**
     * Turns pixels into dp for the anchored adaptive size. For example, a 1080 px container at
     * density 2.75 gives 392 dp after truncation.
     */
    fun getAdaptiveBannerAdSize(adViewContainer: FrameLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adViewContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    override fun onSaveInstanceState(outState: Bundle){
        // The adapter adds its state to outState before the superclass saves the bundle.
        super.onSaveInstanceState(meetingHistoryAdapter.saveInstanceState(outState))
    }

    /**
     * A positive count hides the empty group, and zero or a negative count shows it.
     */
    fun showEmptyState(count: Int) {
        if(count > 0) binding.groupEmpty.makeGone()
        else binding.groupEmpty.makeVisible()
    }
}
