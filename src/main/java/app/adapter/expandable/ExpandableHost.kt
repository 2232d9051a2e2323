/*
 * Nests the FastAdapter of expandable items inside Outer, where position lookups reach it as
 * outer.adapter.
 */
package app.adapter.expandable

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

/**
 * Gives PositionLookup the FastAdapter that holds the expandable items, through its outer side.
 */
class ExpandableHost(val outer: Outer) {

    class Outer(val adapter: FastAdapter<IItem<*>>)
}
