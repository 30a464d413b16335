/*
 * Implements a single two-argument suspend function whose body is picked by the integer arity
 * fixed at construction, with delegate cast to whatever type that branch needs. Arities 0, 1 and
 * the fallback each build a Pager from a repository and a request, then pipe its flow into the
 * collector passed as first. Arities 2 and 3 call a stored suspend function and emit its result, 4
 * emits a wrapped paging result, 5 builds a new e1_2 from the previous one, 6 turns one into
 * PagingData, and 7 forwards both arguments unchanged. If an argument does not match the type its
 * branch casts to, a ClassCastException is thrown.
 */
package app.list

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.slidingpanelayout.widget.b_2
import app.cache.PagingCache
import app.lambdas.DispatchingLambda
import app.notifications.NotificationsViewModel
import app.ticket.UiActionFunction as PagingSourceProvider
import androidx.paging.PagingSource
import app.receiver.RetryUiReceiver
import app.ticket2.TicketItemsRequest
import app.ticket4.ImageItemModel
import data.message.MessageItemsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import notifications.NotificationsRequest
import app.sources.a_2
import app.sources.e1_2
import app.sources.f2_2
import app.sources.g1_2
import app.sources.k1_2
import app.sources.t0_2

/**
 * Suspend lambda shared by several flow transforms; [arity] selects which body runs.
 */
class PagingSuspendLambda(
    val arity: Int,
    val delegate: Any
) : suspend (Any?, Any?) -> Any? {

    /**
     * A unary transform maps to arity 2, which passes it only the second argument.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(2, transform)

    constructor(block: suspend (Any?, Any?) -> Any?, arity: Int) : this(arity, block)

    /**
     * A k1_2 maps to arity 5. Arity 6 also casts delegate to k1_2 but has to be reached through
     * the primary constructor.
     */
    constructor(fetcher: k1_2) : this(5, fetcher)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (arity) {
            0 -> {
                // Messages use pages of 20 with an initial load of 20, so the first load is no
                // larger than later ones.
                val repository = (delegate as MessagesViewModel).repository
                val messageItemsRequest = second as MessageItemsRequest
                (first as FlowCollector<Any?>).emitAll(
                    Pager(
                        PagingConfig(20, 20, initialLoadSize = 20),
                        null,
                        PagingSourceProvider(7, repository, messageItemsRequest) as () -> PagingSource<Int, Any>
                    ).flow
                )
            }

            1 -> {
                // Notifications use smaller pages of 10, again with the initial load equal to the
                // page size.
                val repository = (delegate as NotificationsViewModel).repository
                val notificationsRequest = second as NotificationsRequest
                (first as FlowCollector<Any?>).emitAll(
                    Pager(
                        PagingConfig(10, 10, initialLoadSize = 10),
                        null,
                        PagingSourceProvider(8, repository, notificationsRequest) as () -> PagingSource<Int, Any>
                    ).flow
                )
            }

            2 -> {
                // The transform gets only the second argument, and first must be a FlowCollector.
                val result = (delegate as suspend (Any?) -> Any?).invoke(second)
                (first as FlowCollector<Any?>).emit(result)
            }

            3 -> {
                // The array needs at least two elements, passed in order; a shorter one raises an
                // index exception.
                val args = second as Array<Any?>
                val result = (delegate as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1])
                (first as FlowCollector<Any?>).emit(result)
            }

            4 -> (first as FlowCollector<Any?>).emit(
                t0_2(delegate as PagingCache, second as PagingData<Any>)
            )

            5 -> {
                val fetcher = delegate as k1_2
                // On the first call first is null, so no state exists and the initial key falls
                // back to fetcher.b.
                val previousGeneration = first as e1_2?
                val pagingSource = fetcher.a(previousGeneration?.a?.b)
                var state = previousGeneration?.a?.e()
                // Fall back to the previous generation's state when the current one has no pages or anchor
                if (state?.pages.isNullOrEmpty() && previousGeneration != null) {
                    val previousState = previousGeneration.b
                    if (previousState != null && previousState.pages.isNotEmpty()) {
                        state = previousState
                    }
                }
                // Even when pages exist, a state without an anchor position gives way to the
                // previous state if that one has an anchor, so the refresh key is computed from an
                // anchored state.
                if (state?.anchorPosition == null && previousGeneration?.b?.anchorPosition != null) {
                    state = previousGeneration.b
                }
                // Example: on the first call state is null and the key is fetcher.b; on later
                // calls the new source supplies a refresh key, which may itself be null.
                val initialKey = if (state == null) {
                    fetcher.b
                } else {
                    val refreshKey = pagingSource.getRefreshKey(state)
                    // The check keeps the message string from being built unless debug logging for
                    // the Paging tag is enabled.
                    if (Log.isLoggable("Paging", Log.DEBUG)) {
                        val message = "Refresh key $refreshKey returned from PagingSource $pagingSource"
                        Log.d("Paging", message, null)
                    }
                    refreshKey
                }
                // Close the previous snapshot and cancel its job
                if (previousGeneration != null) {
                    previousGeneration.a.j.cancel(null)
                }
                if (previousGeneration != null) {
                    previousGeneration.c.cancel(null)
                }
                val config = fetcher.c
                val retryFlow = fetcher.e.flow
                val snapshot = f2_2(initialKey, pagingSource, config, retryFlow, state, fetcher::refresh)
                // The result has the same type this branch reads from first. It carries the chosen
                // state forward with a fresh Job in place of the one cancelled above.
                e1_2(snapshot, state, Job())
            }

            6 -> {
                // Here the e1_2 arrives as second, unlike arity 5, which reads it from first.
                val generation = second as e1_2
                val snapshot = generation.a
                val fetcher = delegate as k1_2
                val pageEvents = b_2(snapshot.k, g1_2(2, null), 4)
                val retryEvents = fetcher.e
                // Retry requests are routed through the same fetcher and its e member, whose flow
                // arity 5 passes into f2_2.
                val uiReceiver = RetryUiReceiver(fetcher, retryEvents)
                val hintReceiver = DispatchingLambda(15, generation.a)
                val pagingData = PagingData(pageEvents, uiReceiver, hintReceiver, a_2.t)
                (first as FlowCollector<Any?>).emit(pagingData)
            }

            // Returns the delegate's result directly instead of emitting it, unlike every other
            // branch.
            7 -> (delegate as suspend (Any?, Any?) -> Any?).invoke(first, second)

            else -> {
                // Any arity outside 0 to 7 lands here, so an unexpected arity fails with a cast
                // unless delegate is an ImageItemModel.
                val repository = (delegate as ImageItemModel).repository
                val ticketItemsRequest = second as TicketItemsRequest
                (first as FlowCollector<Any?>).emitAll(
                    Pager(
                        PagingConfig(20, 20, initialLoadSize = 20),
                        null,
                        PagingSourceProvider(10, repository, ticketItemsRequest) as () -> PagingSource<Int, Any>
                    ).flow
                )
            }
        }
    }
}
