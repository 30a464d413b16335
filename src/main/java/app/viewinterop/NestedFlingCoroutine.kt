/*
 * Calls holder.q.consumePreFling with 0L first and distance second, swapped when reverse is true.
 */
package app.viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

@Suppress("FunctionName")
internal suspend fun NestedFlingCoroutine(reverse: Boolean, holder: AndroidViewHolder, distance: Long) {
    if (!reverse) {
        holder.q.consumePreFling(0L, distance)
    } else {
        holder.q.consumePreFling(distance, 0L)
    }
}
