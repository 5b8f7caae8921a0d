package com.talnora.liputan6.android.dsl

/**
 * Written from its caller (DrawerBuilder's `channelBuilder`, `menuBuilder`, `openUrlBuilder`): adds one row per item
 * of a list through the builder function it is given, the block filling each row's info from its item.
 */
class ListBuilder<T>(private val add: (T.() -> Unit) -> T) {
    operator fun <E> invoke(items: List<E>, delegate: T.(E) -> Unit): List<T> =
            items.map { item -> add { delegate(item) } }
}
