package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch block of UiHelpersKt.observeState: runs [block] each time the fragment's view lifecycle
 * reaches [state], and cancels it when the lifecycle drops below that state.
 */
class StateObserverBlock(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val block: suspend () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(state) { block() }
    }
}
