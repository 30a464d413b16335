/*
 * Forwards distance unchanged to consumePostFling on holder.q, doing nothing else.
 */
package app.viewinterop

import androidx.compose.ui.viewinterop.AndroidViewHolder

@Suppress("FunctionName")
internal suspend fun ViewFlingCoroutine(holder: AndroidViewHolder, distance: Long) {
    holder.q.consumePostFling(distance)
}
