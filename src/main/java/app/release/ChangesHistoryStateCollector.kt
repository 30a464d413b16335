package app.release

import com.example.customrecyclerview.ErrorState
import com.example.customrecyclerview.ListItem
import com.example.customrecyclerview.LoadingState
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Shows each change-history state on the list (case 11 of FragmentEffectContinuation with case 12
 * of the merged androidx.paging.compose.b_2): loading before an error, else the rows, and the menu
 * item's visibility from the state.
 */
class ChangesHistoryStateCollector(
    private val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val fragment: ChangesHistoryFragment,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        source.collect { value ->
            val state = value as ChangesHistoryUiState
            val list = fragment.binding.recyclerView
            val error = state.exception
            when {
                state.loading -> list.setState(LoadingState)
                error != null -> list.setState(ErrorState(error))
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    list.items = state.uiModels as List<ListItem>?
                    fragment.toggleMenuItem?.isVisible = state.derived.value as Boolean
                }
            }
        }
        return Unit
    }
}
