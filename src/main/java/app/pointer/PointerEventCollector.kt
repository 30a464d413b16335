/*
 * Runs PointerEventLoop with the given config inside CommonUtils.collectInScope.
 */
package app.pointer

import app.input.PointerInputScope
import app.util2.CommonUtils

internal suspend fun PointerEventCollector(scope: PointerInputScope, config: PointerEventConfig) {
    CommonUtils.collectInScope(scope) {
        PointerEventLoop(this, config)
    }
}
