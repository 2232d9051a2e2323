/*
 * Predicate that accepts a sub-item only when it is expanded and is not, by identity, the parent
 * passed in.
 */
package app.adapter.expandable

import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.expandable.isExpanded

class ExpandedSiblingFilter(val parent: IExpandable<*>) : (ISubItem<*>) -> Boolean {

    override fun invoke(item: ISubItem<*>) = item.isExpanded && item !== parent
}
