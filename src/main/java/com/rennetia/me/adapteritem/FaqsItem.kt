/*
 * Binds one FAQ's title and description into an item_faq row for FastAdapter, with the FAQ id as
 * the row's stable identifier.
 */
package com.rennetia.me.adapteritem

import android.view.View
import com.google.android.material.textview.MaterialTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.rennetia.me.R
import com.rennetia.me.model.Faq

/**
 * One FAQ row, its stable id taken from the FAQ's id.
 */
class FaqsItem(val faq: Faq) : AbstractItem<FaqsItem.ViewHolder>() {

    init {
        // Set once in init, so FAQ ids 1 to 4 give item ids 1 to 4.
        identifier = faq.id.toLong()
    }

    /**
     * Using the layout as the view type lets every FAQ row share one pool of view holders.
     */
    override val type: Int
        get() = R.layout.item_faq

    override val layoutRes: Int
        get() = R.layout.item_faq

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<FaqsItem>(view) {

        private val tvFaqTitle = view.findViewById<MaterialTextView>(R.id.tvFaqTitle)
        private val tvFaqDesc = view.findViewById<MaterialTextView>(R.id.tvFaqDesc)

        override fun bindView(item: FaqsItem, payloads: List<Any>) {
            tvFaqTitle.text = item.faq.title
            tvFaqDesc.text = item.faq.description
        }

        override fun unbindView(item: FaqsItem) {
            // Clearing the texts keeps a recycled holder from showing the previous FAQ.
            tvFaqTitle.text = null
            tvFaqDesc.text = null
        }
    }
}
