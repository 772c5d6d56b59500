package types

import adapter.ItemAdapter

/**
 * One registered item type: the class of the items and the [ItemAdapter] that lays them out and
 * binds them.
 */
class ItemType<T>(val clazz: Class<out T>, val delegate: ItemAdapter<T>)
