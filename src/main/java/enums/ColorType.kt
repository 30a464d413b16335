package enums

import app.common.ValueProvider

/** Status colour the server sends beside a dashboard value, matched by its code. */
enum class ColorType(private val code: String) : ValueProvider {
    GREEN("green"),
    YELLOW("yellow"),
    RED("red");

    override fun getValue(): String = code

    companion object {
        /** The colour with this code; null for a null or unknown code. */
        @JvmStatic
        fun of(code: String?): ColorType? = entries.firstOrNull { it.code == code }
    }
}
