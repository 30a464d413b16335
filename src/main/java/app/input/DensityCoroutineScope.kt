/*
 * Runs a suspending pointer-input handler against an owner, lending it the owner's density and
 * view configuration and serving as the handler's completion continuation. awaitEvent parks the
 * handler by storing its continuation and pass in shared mutable fields. timeoutWaiter reads that
 * same field to fail the wait, and withTimeout launches it in the owner's scope. On completion,
 * resumeWith unregisters this scope and forwards the result outward.
 */
package app.input

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max

class DensityCoroutineScope(
    private val owner: Owner,
    private val outerContinuation: CancellableContinuation<Unit>
) : Density by owner, Continuation<Unit> {

    var continuation: CancellableContinuation<Any?>? = null
    var pointerType = PointerEventPass.Main

    override val context = EmptyCoroutineContext

    val viewConfiguration: ViewConfiguration
        get() = owner.requireLayoutNode().viewConfiguration

    // Half of the amount by which the minimum touch target exceeds the bounds, per axis.
    val touchPadding: Size
        get() {
            // For example, a 48x48 minimum on 40x60 bounds gives padding (4, 0); an axis already
            // large enough gets 0.
            val minimumSize = viewConfiguration.minimumTouchTargetSize.toSize()
            val bounds = owner.boundsSize
            return Size(
                max(0f, minimumSize.width - bounds.width) / 2f,
                max(0f, minimumSize.height - bounds.height) / 2f
            )
        }

    suspend fun awaitEvent(pass: PointerEventPass): Any? =
        suspendCancellableCoroutine { continuation ->
            pointerType = pass
            this.continuation = continuation
        }

    suspend fun <T> withTimeout(timeMillis: Long, block: suspend DensityCoroutineScope.() -> T): T {
        if (timeMillis <= 0L) {
            // A non-positive timeout fails any already parked await at once.
            continuation?.resumeWithException(PointerTimeoutException(timeMillis))
        }
        val job = owner.coroutineScope.launch {
            timeoutWaiter(timeMillis, this@DensityCoroutineScope)
        }
        try {
            return block()
        } finally {
            // Stops the waiter so it cannot fail a later await after the block has returned or
            // thrown.
            job.cancel(CancelTimeoutException)
        }
    }

    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend DensityCoroutineScope.() -> T): T? =
        try {
            withTimeout(timeMillis, block)
        } catch (e: PointerTimeoutException) {
            null
        }

    override fun resumeWith(result: Result<Unit>) {
        // The lock guards the owner's shared handler list.
        synchronized(owner.handlerCoroutines) { owner.handlerCoroutines.remove(this) }
        outerContinuation.resumeWith(result)
    }
}
