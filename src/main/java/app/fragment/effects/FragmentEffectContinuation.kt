/*
 * Runs one suspendable effect, picked by an integer index. Most indexes cast source to a Flow and
 * collect it into a handler bound to the fragment held in target. Index 6 instead runs a Task
 * through a TaskRunner. Index 12 loads a page and wraps the outcome. Index 13 sets a field on the
 * presenter before collecting the payload's stream. Every cast is unchecked at construction, so a
 * source, target and index that do not match each other fail only when invoke runs, with a
 * ClassCastException.
 */
package app.fragment.effects

import androidx.fragment.app.Fragment
import androidx.paging.compose.b_2
import androidx.paging.compose.d_2
import app.auth2.AuthStatusCoroutine
import app.collect.PageEventCollector
import app.dispatch2.LoginRedirectCoroutine
import app.dispatch2.SettingsStateCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.list.MessagesCollector
import app.notifications.NotificationsFlowCollector
import app.paging.LoadFailure
import app.paging.LoadOutcome
import app.paging.PageLoader
import app.pagingdata.PagingPayload
import app.passwordauth.PasswordAuthCoroutine
import app.product.SuspendingFlowWrapper
import app.ticket.form.TicketFormCollector
import app.ticket.form.TicketFormFragment
import app.ticket.reply.ReplyStateCollector
import app.ticket.reply.TicketReplyFragment
import app.ticket4.TicketsFragmentObserver
import app.work.Task
import app.work.TaskRunner
import com.jaltetec.didgah.customerportal.message.detail.MessageDetailFragment
import com.jaltetec.didgah.customerportal.message.list.MessagesFragment
import com.jaltetec.didgah.customerportal.poll.PollFragment
import com.jaltetec.didgah.customerportal.preference.SettingsFragment
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment
import com.jaltetec.didgah.customerportal.ticket.detail.TicketDetailFragment
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment
import com.jaltetec.didgah.customerportal.ticket.list.TicketsFragment
import com.jaltetec.didgah.customerportal.ticket.satisfactionsurvey.SatisfactionSurveyFragment
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment
import com.jaltetec.didgah.customerportal.user.account.password.AuthPasswordFragment
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment
import com.example.customrecyclerview.BufferedFlow

/**
 * Suspend block that runs one of several collection effects, chosen by [switchIndex].
 */
class FragmentEffectContinuation(
    val source: Any?,
    val target: Any?,
    val switchIndex: Int
) : suspend () -> Any? {

    /** The form the fragments call, with the launching continuation (always null) second. */
    constructor(source: Any?, continuation: Continuation<*>?, target: Any?, switchIndex: Int) :
        this(source, target, switchIndex)

    /**
     * Both arguments are widened to Any?, so the compiler cannot check that the fragment's type
     * matches the branch that switchIndex selects.
     */
    constructor(stream: Flow<*>, fragment: Fragment, switchIndex: Int) :
        this(stream as Any?, fragment as Any?, switchIndex)

    /**
     * Fixes the index at 12 and leaves source null, which is safe only because branch 12 never
     * reads source.
     */
    constructor(loader: PageLoader) : this(null, loader, 12)

    /**
     * Returns the task result for index 6 and a Pair for index 12, and Unit for every other index.
     * Collecting branches suspend until their flow completes or the coroutine is cancelled.
     */
    override suspend operator fun invoke(): Any? {
        when (switchIndex) {
            0 -> {
                // With collectLatest, a new emission cancels a handler call that is still running.
                // Branches 0, 1, 2 and 10 therefore finish work only for the most recent value.
                val handler = AuthOtpStateCollector(null, target as AuthOtpFragment)
                (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
            }
            1 -> {
                val handler = PasswordAuthCoroutine(null, target as AuthPasswordFragment)
                (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
            }
            2 -> {
                val handler = AuthStatusCoroutine(null, target as Step1AuthenticationFragment)
                (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
            }

            3 -> {
                val flow = (source as Flow<Any?>)
                // Plain collect handles each value to completion, in emission order. The number
                // passed to b_2 differs per branch and is not the switchIndex.
                flow.collect(b_2(4, target as MessageDetailFragment))
            }
            4 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(MessagesCollector(target as MessagesFragment, 0))
            }
            5 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(6, target as PollFragment))
            }
            6 -> {
                // Returns the runner's result directly and skips the trailing Unit.
                return (source as TaskRunner).execute(target as Task)
            }
            7 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(11, target as SettingsFragment.MainPreferenceFragment))
            }
            8 -> {
                val flow = (source as Flow<Any?>)
                // Branches 8 and 9 share the collector class and the fragment type, and differ
                // only in the second argument, 0 or 1.
                flow.collect(SettingsStateCollector(target as SettingsFragment, 0))
            }
            9 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(SettingsStateCollector(target as SettingsFragment, 1))
            }

            10 -> {
                // The argument order is the reverse of the other coroutine handlers: the fragment
                // comes first and null comes second.
                val handler = LoginRedirectCoroutine(target as SettingsFragment, null)
                (source as Flow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
            }

            11 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(12, target as ChangesHistoryFragment))
            }
            12 -> {
                val loader = target as PageLoader
                // A failed load is reported together with the loader's current count.
                val outcome: LoadOutcome = try {
                    // A result that is not a LoadOutcome throws ClassCastException inside the try.
                    // It is caught like any other failure and becomes a LoadFailure.
                    PageLoader.load(loader, true) as LoadOutcome
                } catch (e: Throwable) {
                    // The count is read at the moment of failure, so it reflects whatever the
                    // loader held when load threw.
                    LoadFailure(e, loader.counter().count())
                }
                // The second element is true on both the success path and the failure path.
                return Pair(outcome, true)
            }
            13 -> {
                val payload = target as PagingPayload
                val receiver = payload.receiver
                val presenter = source as d_2
                // The receiver is stored on the presenter before collection starts, so it is
                // already in place when the first page event arrives.
                presenter.c = receiver
                payload.stream.collect(PageEventCollector(13, presenter, payload))
            }
            14 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(19, target as TicketDetailFragment))
            }
            15 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(TicketFormCollector(target as TicketFormFragment, 0))
            }
            16 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(TicketFormCollector(target as TicketFormFragment, 1))
            }
            17 -> {
                // Branches 17 to 22 use modes 0, 1, 2, 3, 5 and 6 of ReplyStateCollector. Mode 4
                // is never passed in this class.
                val collector = ReplyStateCollector(target as TicketReplyFragment, 0)
                (source as Flow<Any?>).collect(collector)
            }
            18 -> {
                val collector = ReplyStateCollector(target as TicketReplyFragment, 1)
                (source as Flow<Any?>).collect(collector)
            }
            19 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(ReplyStateCollector(target as TicketReplyFragment, 2))
            }

            20 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(ReplyStateCollector(target as TicketReplyFragment, 3))
            }
            21 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(ReplyStateCollector(target as TicketReplyFragment, 5))
            }
            22 -> {
                val collector = ReplyStateCollector(target as TicketReplyFragment, 6)
                (source as Flow<Any?>).collect(collector)
            }

            23 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(20, target as TicketFilterFragment))
            }

            24 -> {
                val flow = (source as Flow<Any?>)
                // Branches 24 to 26 map directly to observer modes 0, 1 and 2.
                flow.collect(TicketsFragmentObserver(target as TicketsFragment, 0))
            }
            25 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(TicketsFragmentObserver(target as TicketsFragment, 1))
            }
            26 -> {
                val flow = (source as Flow<Any?>)
                flow.collect(TicketsFragmentObserver(target as TicketsFragment, 2))
            }
            else -> {
                // Any index outside 0 to 26, including a negative one, lands here. A target that
                // is not a SatisfactionSurveyFragment then fails on this cast.
                val flow = (source as Flow<Any?>)
                flow.collect(b_2(21, target as SatisfactionSurveyFragment))
            }
        }
        // Reached only after a collecting branch's flow completes normally.
        return Unit
    }
}
