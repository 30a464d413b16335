/*
 * Waits timeMillis, then fails the scope's stored await, if any, with PointerTimeoutException.
 */
package app.input

import kotlinx.coroutines.delay
import kotlin.coroutines.resumeWithException

internal suspend fun timeoutWaiter(timeMillis: Long, scope: DensityCoroutineScope) {
    delay(timeMillis - 1)
    delay(1)
    scope.continuation?.resumeWithException(PointerTimeoutException(timeMillis))
}
