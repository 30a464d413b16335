package app.scroll

import androidx.compose.ui.unit.Velocity
import app.nested.NestedScrollNode
import app.nested.NodeResolver
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches fling events to the parent of the attached nested scroll node.
 *
 * @see NestedScrollNode
 */
class NestedScrollCoordinator {


    /**
     * While null, both fling methods return Velocity.Zero.
     */
    var node: NestedScrollNode? = null


    /**
     * Scope that is usually used when working with nested scroll flow.
     */
    var scope: CoroutineScope? = null
    /**
     * The default provider reads scope at call time, so later assignments to scope are picked up.
     * Replacing the provider ignores scope.
     */
    var scopeProvider : () -> CoroutineScope? = { scope }

    /**
     * Resolve and access the coroutine scope of the attached nested scroll node.
     */
    fun getCoroutineScope(): CoroutineScope {
        // Throws IllegalStateException when the provider yields null.
        return scopeProvider() ?: error(
            "in order to access nested coroutine scope " +
                    "you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
    }

    /**
     * Dispatches pre fling to the parent node; zero when there is none.
     */
    suspend fun consumePreFling(
        available: Velocity
    ): Velocity {
        // A missing or detached node or an unresolved parent counts as nothing consumed, and no
        // parent is called.
        val parent = node?.takeIf { it.isAttached }?.let { NodeResolver.resolve(it) } ?: return Velocity.Zero
        return parent.onPreFling(available)
    }

    /**
     * Dispatches post fling to the parent node; zero when there is none.
     */
    suspend fun consumePostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity {
        val parent = node?.takeIf { it.isAttached }?.let { NodeResolver.resolve(it) } ?: return Velocity.Zero
        return parent.onPostFling(consumed, available)
    }


}
