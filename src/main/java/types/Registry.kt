package types

/**
 * The item-type registry that TypeRegistry implements: which item classes a list adapter knows,
 * in registration order. (It stands where the MultiType library's `Types` interface stood; that
 * library is not in the build.)
 */
interface Registry {

    /** Removes every entry registered for exactly [clazz]; true when any was removed. */
    fun removeType(clazz: Class<*>): Boolean

    fun <T> addType(type: ItemType<T>)

    fun <T> getType(index: Int): ItemType<T>

    /** Index of the entry for [clazz] (exact class first, then the first supertype), or -1. */
    fun indexOf(clazz: Class<*>): Int
}
