/*
 * Shows a fixed list of four FAQ entries, built from string resources, in a vertical RecyclerView
 * backed by FastAdapter. Each Faq gets a numeric id, a title and a description. Each is wrapped in
 * a FaqsItem and set into the item adapter through a diff. The toolbar serves as the action bar
 * and shows an up arrow. Adapter state is written into the outgoing bundle and read back from the
 * incoming one.
 */
package com.rennetia.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennetia.me.R
import com.rennetia.me.adapteritem.FaqsItem
import com.rennetia.me.databinding.ActivityFaqsBinding
import com.rennetia.me.model.Faq
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import androidx.appcompat.app.AppCompatActivity

class FaqsActivity : AppCompatActivity() {

    companion object {

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, FaqsActivity::class.java))
        }
    }

    lateinit var binding: ActivityFaqsBinding
    lateinit var faqsAdapter: FastItemAdapter<FaqsItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFaqsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Ids are the fixed literals 1 to 4, one per entry, and are never reused.
        val faqs = listOf(
            Faq(
                1,
                getString(R.string.faqs_meeting_code_title),
                getString(R.string.faqs_meeting_code_desc)
            ),
            Faq(
                2,
                getString(R.string.faqs_custom_meeting_code_title),
                getString(R.string.faqs_custom_meeting_code_desc)
            ),
            Faq(
                3,
                getString(R.string.faqs_end_meeting_title),
                getString(R.string.faqs_end_meeting_desc)
            ),
            Faq(
                4,
                getString(R.string.faqs_password_protection_title),
                getString(R.string.faqs_password_protection_desc)
            )
        )

        val itemList = faqs.map { faq ->
            FaqsItem(faq)
        }

        faqsAdapter = FastItemAdapter()
        // Must be called before the adapter is attached, because RecyclerView rejects changing
        // stable ids once observers are registered.
        faqsAdapter.setHasStableIds(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = faqsAdapter

        // On this fresh, empty adapter the diff amounts to inserting all four items.
        FastAdapterDiffUtil.set(faqsAdapter.itemAdapter, itemList)

        // Runs after the items are set so that restored state can apply to them.
        // savedInstanceState is null on first launch.
        faqsAdapter.withSavedInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The adapter writes its state into outState and returns that bundle, which is then passed
        // to super.
        super.onSaveInstanceState(faqsAdapter.saveInstanceState(outState))
    }
}
