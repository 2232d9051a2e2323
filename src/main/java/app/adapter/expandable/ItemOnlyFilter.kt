/*
 * Safe-casts a sub-item to IItem, giving null when it isn't one.
 */
package app.adapter.expandable

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISubItem

object ItemOnlyFilter : (ISubItem<*>) -> IItem<*>? {

    override fun invoke(item: ISubItem<*>) = item as? IItem<*>
}
