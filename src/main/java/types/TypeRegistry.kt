/*
 * Keeps item types in registration order and maps a class to its index, preferring an exact class
 * match over the first assignable supertype; -1 means none.
 */
package types

open class TypeRegistry(
    capacity: Int = 0,
    val types: MutableList<ItemType<*>> = ArrayList(capacity)
) : Registry {

    /**
     * Drops every entry for exactly this class and reports whether any was removed.
     */
    override fun removeType(clazz: Class<*>) = types.removeAll { it.clazz == clazz }

    override fun <T> addType(type: ItemType<T>) {
        types.add(type)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(index: Int): ItemType<T> = types[index] as ItemType<T>

    override fun indexOf(clazz: Class<*>): Int {
        // find exact type first
        val index = types.indexOfFirst { it.clazz == clazz }
        if (index != -1) {
            return index
        }

        // find first assignable type
        return types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
    }
}
