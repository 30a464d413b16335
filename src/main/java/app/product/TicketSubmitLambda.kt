package app.product


import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment
import kotlinx.coroutines.flow.Flow

/** Collects [source] into a [ResultHandler] of the same [variant] for [fragment]. */
class TicketSubmitLambda(
    private val source: Flow<Any?>,
    private val fragment: TicketSubmitFragment,
    val variant: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val flow = source
        // Any variant other than 0 collects with handler variant 1, so negative or larger values
        // behave like 1.
        when (variant) {
            0 -> flow.collect(ResultHandler(fragment, 0))
            else -> flow.collect(ResultHandler(fragment, 1))
        }
    }
}
