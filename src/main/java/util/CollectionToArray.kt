/*
 * Copies a collection into an Object array and treats size only as a first guess. If the iterator
 * yields more elements, the array grows. If it yields fewer, the array is trimmed or, for a
 * caller's array, ended with null.
 */
package util

val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return EMPTY_ARRAY

    val iterator = this.iterator()
    // The size may be stale, so an already exhausted iterator also yields the shared empty array.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var array = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        array[i] = iterator.next()
        if (i + 1 >= array.size) {
            if (!iterator.hasNext()) return array
            // The array grows by about half: with 4 slots filled, (4*3+1) ushr 1 = 6. On overflow
            // newSize is not larger, so capacity is capped at Int.MAX_VALUE - 2 or
            // OutOfMemoryError is thrown.
            val newSize = ((i + 1) * 3 + 1) ushr 1
            val newCapacity = if (newSize <= i + 1) {
                if (i + 1 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            } else {
                newSize
            }
            array = array.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            return array.copyOf(i + 1)
        }
        i++
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    val iterator = this.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }

    var result = if (size > array.size) {
        // A caller array that is too small is replaced by a new one of the same component type, so
        // the result keeps the caller's runtime array type.
        java.lang.reflect.Array.newInstance(array::class.java.componentType!!, size) as Array<Any?>
    } else {
        array
    }

    var i = 0
    while (true) {
        result[i] = iterator.next()
        if (i + 1 >= result.size) {
            if (!iterator.hasNext()) return result
            val newSize = ((i + 1) * 3 + 1) ushr 1
            val newCapacity = if (newSize <= i + 1) {
                if (i + 1 >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                Int.MAX_VALUE - 2
            } else {
                newSize
            }
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            // The caller's array is reused: mark the end with null
            if (result === array) {
                array[i + 1] = null
                return array
            }
            return result.copyOf(i + 1)
        }
        i++
    }
}
