package sequence

internal class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    /**
     * Each iterator starts again from seedFunction, so the sequence can be iterated more than
     * once.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        /** -2 before the first element, -1 when the next element is not computed yet, 0 when done, 1 when an element is ready */
        var state: Int = -2
        var next: T? = null

        private fun calcNext() {
            val seed = seedFunction
            // The first call uses the seed and later calls use the previous element. A null result
            // ends iteration for good.
            next = if (state == -2) seed() else nextFunction(next!!)
            state = if (next == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0)
                calcNext()

            if (state == 0)
                throw NoSuchElementException()

            @Suppress("UNCHECKED_CAST")
            val result = next as T

            // Marks the element as taken, so repeated hasNext calls do not skip elements.
            state = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                calcNext()

            return state == 1
        }
    }
}
