/*
 * A fixed-capacity LIFO pool: acquire takes the item released most recently, and release puts an
 * item on top. Here size is both the item count and the index of the first free slot. Slots at or
 * above size stay null, because acquire clears each slot it empties.
 */
package pool

class ObjectPool(maxSize: Int = 256) {

    val items: Array<Any?>
    var size = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }

        items = arrayOfNulls<Any>(maxSize)
    }

    fun acquire(): Any? {
        val currentSize = size
        var result: Any? = null
        if (currentSize > 0) {
            val index = currentSize - 1
            result = items.get(index)!!
            items.set(index, null)
            size = currentSize - 1
        }
        return result
    }

    fun release(poolItem: Any) {
        val currentSize = size
        // When the pool is full, the item is dropped without notice. releaseSafely reports that
        // case by returning false instead.
        if (currentSize < items.size) {
            items.set(currentSize, poolItem)
            size = currentSize + 1
        }
    }

    fun releaseSafely(instance: Any): Boolean {
        // Check that the instance is not already in the pool to avoid duplicates
        var i = 0
        val count = size
        // The linear scan makes each checked release cost O(size).
        while (i < count) {
            if (items.get(i) === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }
        val currentSize = size
        if (currentSize < items.size) {
            items.set(currentSize, instance)
            size = currentSize + 1
            return true
        } else {
            return false
        }
    }
}
