@file:JvmName("FadeOverlay")

package app.message.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DrawScope.drawRect for Java callers (its JVM name is mangled), as DrawFadeLambda calls it:
 * [color] is a packed Color; [topLeft] a packed Offset, used unless bit 2 of [defaults] says it
 * takes its default (the origin). The rect reaches from there to the end of the draw area.
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, defaults: Int) {
    val origin = if (defaults and 2 != 0) {
        Offset.Zero
    } else {
        Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt()))
    }
    scope.drawRect(Color(color.toULong()), origin, alpha = alpha)
}
