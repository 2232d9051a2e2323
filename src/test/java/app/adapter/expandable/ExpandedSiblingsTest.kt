/*
 * Checks, on a real FastAdapter with its expandable extension, that filtering a parent's sub-items
 * down to expanded siblings and mapping them through PositionLookup gives adapter positions.
 */
package app.adapter.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.*
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.rennetia.me.AppTest
import org.junit.Assert.*
import org.junit.Test

class ExpandedSiblingsTest : AppTest() {
    class Item(id: Long, vararg subs: Item) : AbstractExpandableItem<RecyclerView.ViewHolder>() {
        /**
         * Sub-items are stored as ISubItem so they fit the expandable item's list.
         */
        init { identifier = id; subItems = subs.toMutableList<ISubItem<*>>() }
        override val type = 1
        override val layoutRes = 0
        override fun getViewHolder(v: View) = object : RecyclerView.ViewHolder(v) {}
    }

    @Test
    fun chainGivesPositionsOfOtherExpandedSiblings() {
        val a = Item(2, Item(3))
        val root = Item(1, a, Item(4), Item(6, Item(7)))
        val items = ItemAdapter<IItem<*>>()
        val adapter = FastAdapter.with(items)
        val expandable = adapter.getExpandableExtension()
        items.add(root)
        // Expanding position 0 shows items 2, 4 and 6 at positions 1 to 3. Expanding position 1
        // puts item 3 at 2 and pushes item 6 to 4. Expanding position 4 then opens item 6.
        listOf(0, 1, 4).forEach { expandable.expand(it) }
        val lookup = PositionLookup(ExpandableHost(ExpandableHost.Outer(adapter)))
        // Item 4 was never expanded, so only item 6 should remain, at position 4.
        assertEquals(listOf(4), root.subItems.filter(ExpandedSiblingFilter(a)).mapNotNull(ItemOnlyFilter).map(lookup))
    }
}
