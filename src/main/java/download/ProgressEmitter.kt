/*
 * Sends one Progress(value) into a producer channel, suspending while the channel cannot accept
 * it.
 */
package download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class ProgressEmitter(private val flow: ProducerScope<Any>, private val value: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.send(Progress(value))
    }
}
