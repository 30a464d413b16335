/*
 * Immutable integer rectangle whose four edges are copied from an android Rect at construction, so
 * later changes to that Rect do not affect it. Equality, hashing and the text form all use those
 * four edges.
 */
package app.window.core

import android.graphics.Rect

/**
 * @param bounds rect to represent as bounds.
 */
class Bounds(bounds: Rect) {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int

    /**
     * No ordering of the edges is enforced, so an inverted rect gives a negative height or width.
     */
    fun height(): Int {
        return bottom - top
    }

    fun width(): Int {
        return right - left
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Bounds::class.java != other?.javaClass) return false
        other as Bounds
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom
    }

    override fun hashCode(): Int {
        var result = left
        result = result * 31 + top
        result = result * 31 + right
        result = result * 31 + bottom
        return result
    }

    override fun toString(): String {
        // Example: edges 0, 0, 10, 20 print as Bounds { [0,0,10,20] }.
        return Bounds::class.java.simpleName.toString() + " { " + '['.toString() + left + ',' + top + ',' + right + ',' + bottom + "] }"
    }

    init {
        left = bounds.left
        top = bounds.top
        right = bounds.right
        bottom = bounds.bottom
    }
}
