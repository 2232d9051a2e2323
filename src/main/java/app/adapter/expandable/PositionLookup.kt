/*
 * Maps an item to the position reported by owner.outer.adapter.getPosition.
 */
package app.adapter.expandable

import com.mikepenz.fastadapter.IItem

class PositionLookup(val owner: ExpandableHost) : (IItem<*>) -> Int {

    override fun invoke(item: IItem<*>) = owner.outer.adapter.getPosition(item)
}
