/*
 * Wraps an integer pointer icon type; instances of the same class compare and hash equal by that
 * type.
 */
package app.input

import androidx.compose.ui.input.pointer.PointerIcon

class AndroidPointerIconType(val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean =
        this === other || (javaClass == other?.javaClass && type == (other as AndroidPointerIconType).type)

    override fun hashCode(): Int = type
    override fun toString() = "AndroidPointerIcon(type=$type)"
}
