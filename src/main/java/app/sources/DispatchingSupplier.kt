/*
 * Holds a single no-argument function whose behavior is chosen by caseIndex at construction.
 * invoke switches on that index and casts source to the type the chosen case expects. It then
 * either forwards the call or computes a value from source, such as a focus request over a node
 * tree, a maximum preview clock duration or a preferences file path. A source whose type does not
 * match its case throws ClassCastException when invoke runs, not at construction.
 */
package app.sources

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import app.product.ValueProvider
import app.ticket.reply.FragmentProviderLambda
import app.ticket.reply.ViewModelInitializer
import app.forward.TicketFilterProvider
import app.ticket4.TicketsArgumentsProvider
import app.ticket.satisfactionsurvey.FragmentSupplier
import ticket.satisfaction2.ButtonRow
import focus.FocusActions
import focus.FocusCallbacks
import focus.FocusTarget
import input.ActionTarget
import input.FocusRequestingNode
import bg.CoroutineLambda
import nodes.DelegateHolder
import nodes.NodeTraversal
import paths.PathConversions
import platform.ComposeViewRoot
import preview.PreviewClocks
import scope.ContextScopes
import snapshots.GlobalSnapshotState
import snapshots.SnapshotGlobals
import tree.TreeNode
import vector.GrowableArray
import kotlinx.coroutines.CoroutineScope
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * caseIndex and source are stored unchanged, and any index outside 0 to 15 falls through to the
 * FragmentSupplier case.
 */
class DispatchingSupplier(@JvmField val caseIndex: Int, @JvmField val source: Any) : CoroutineLambda(0), () -> Any? {

    /**
     * Index 8 reads the supplier's result as a list and turns a peer-verification failure into an
     * empty list.
     */
    constructor(supplier: () -> Any?) : this(8, supplier)

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> { val it = source as androidx.paging.compose.d_2; it.l.o(Unit); Unit }
            1 -> (source as ButtonRow).invoke()
            2 -> (source as ValueProvider).invoke()
            // Only the scope's coroutineContext is passed on, not the scope itself.
            3 -> ContextScopes.fromContext((source as CoroutineScope).coroutineContext)
            4 -> source
            5 -> (source as FragmentProviderLambda).invoke()
            6 -> (source as ViewModelInitializer).invoke()
            // The cast does not copy the list, and a source that is not a list throws
            // ClassCastException.
            7 -> source as List<*>
            8 -> {
                // Only SSLPeerUnverifiedException is caught here, so any other exception from the
                // supplier, or a result that is not a list, reaches the caller.
                try {
                    (source as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    // Callers cannot tell a failed TLS peer verification apart from a result that
                    // is really empty.
                    emptyList<Any?>()
                }
            }
            // Returns true whatever perform does.
            9 -> { (source as ActionTarget).handler.perform(); true }
            10 -> {
                // Focuses the first focus target among this node's delegates, otherwise among its children.
                val k = source as FocusRequestingNode
                // child walks this node's own delegate chain first, and group stacks extra
                // matching delegates when more than one is found.
                var child: TreeNode? = k.node
                var group: GrowableArray? = null
                // Stays false if no focus target is found anywhere.
                var result = false
                loop@ while (true) {
                    val stopMask = FocusCallbacks.defaultCallback
                    if (child != null) {
                        if (child is FocusTarget) {
                            val fr = child as FocusTarget
                            // A target that can take focus gets it directly, and otherwise
                            // performFocusSearch starts from it with the fixed argument 7.
                            result = if (fr.fetchProperties().canFocus) FocusActions.requestFocus(fr) else FocusActions.performFocusSearch(fr, 7, stopMask)
                            break@loop
                        }
                        // Only delegate holders whose kindSet has bit 1024 set have their
                        // delegates scanned, and only delegates with that same bit are counted.
                        if ((child.kindSet and 1024) != 0 && child is DelegateHolder) {
                            var dc = (child as DelegateHolder).firstDelegate
                            var count = 0
                            while (dc != null) {
                                if ((dc.kindSet and 1024) != 0) {
                                    count++
                                    if (count == 1) child = dc
                                    else {
                                        // Example: for delegates A, B and C where only A and C
                                        // have the bit, A first becomes child. On C, A is moved
                                        // into group, C is added and child is cleared, so the next
                                        // step pops from group.
                                        if (group == null) group = GrowableArray(arrayOfNulls<TreeNode>(16))
                                        if (child != null) { group.add(child); child = null }
                                        group.add(dc)
                                    }
                                }
                                dc = dc.child
                            }
                            // A single match replaces child directly and is examined on the next
                            // pass, leaving group untouched.
                            if (count == 1) continue@loop
                        }
                        // If popping yields null, the loop falls through to searching this node's
                        // children.
                        child = NodeTraversal.popOrNull(group)
                        continue@loop
                    }
                    val me = k.node
                    if (!me.isAttached) throw IllegalStateException("visitChildren called on an unattached node")
                    val q = GrowableArray(arrayOfNulls<TreeNode>(16))
                    val term = me.child
                    // The stack starts from this node's direct child if it has one, and otherwise
                    // from the nodes that addChildren pushes.
                    if (term == null) NodeTraversal.addChildren(q, me) else q.add(term)
                    search@ while (q.isNotEmpty()) {
                        var n: TreeNode? = q.removeAt(q.size - 1) as TreeNode
                        // Subtrees whose aggregate kind set lacks bit 1024 are not walked link by
                        // link; their children are pushed instead.
                        if ((n.aggregateChildKindSet and 1024) == 0) { NodeTraversal.addChildren(q, n); continue }
                        while (n != null) {
                            if ((n.kindSet and 1024) != 0) {
                                var gr: GrowableArray? = null
                                var m: TreeNode? = n
                                while (m != null) {
                                    if (m is FocusTarget) {
                                        val fr2 = m as FocusTarget
                                        result = if (fr2.fetchProperties().canFocus) FocusActions.requestFocus(fr2) else FocusActions.performFocusSearch(fr2, 7, stopMask)
                                        // The first target found ends the whole search, so entries
                                        // still on the stack are never visited.
                                        break@search
                                    }
                                    if ((m.kindSet and 1024) != 0 && m is DelegateHolder) {
                                        var dc2 = (m as DelegateHolder).firstDelegate
                                        var c = 0
                                        while (dc2 != null) {
                                            if ((dc2.kindSet and 1024) != 0) {
                                                c++
                                                if (c == 1) m = dc2
                                                else {
                                                    if (gr == null) gr = GrowableArray(arrayOfNulls<TreeNode>(16))
                                                    if (m != null) { gr.add(m); m = null }
                                                    gr.add(dc2)
                                                }
                                            }
                                            dc2 = dc2.child
                                        }
                                        if (c == 1) continue
                                    }
                                    m = NodeTraversal.popOrNull(gr)
                                }
                                // Only the first node with the bit in each child chain is
                                // examined, and nodes further down that chain are skipped.
                                break
                            }
                            n = n.child
                        }
                    }
                    // Leaves the outer loop after the child search, whether or not a target was
                    // found.
                    break@loop
                }
                result
            }
            11 -> {
                // The adapter's first child must be a ComposeView, or a ClassCastException is
                // thrown.
                val composeView = (source as ComposeViewAdapter).getChildAt(0) as ComposeView
                val wrapper = composeView.getChildAt(0)
                // The ComposeView's first child is used only if it is a ComposeViewRoot.
                val androidComposeView = if (wrapper is ComposeViewRoot) wrapper else null
                if (androidComposeView != null) {
                    AndroidComposeView.n((androidComposeView as AndroidComposeView).root)
                }
                var started = false
                // The global snapshot's modified set is read under the lock. advanceGlobal runs
                // after the lock is released, and only when that set is non-empty.
                synchronized(SnapshotGlobals.lock) {
                    val cumulative = SnapshotGlobals.currentGlobal.get() as GlobalSnapshotState
                    started = cumulative.modified?.isNotEmpty() == true
                }
                if (started) SnapshotGlobals.advanceGlobal()
                Unit
            }
            12 -> (source as TicketFilterProvider).invoke()
            13 -> {
                // Longest duration among all registered clocks.
                val q = source as PreviewClocks
                // The four clock maps are joined into one sequence so a single pass finds the
                // largest maxDuration, and it counts as 0 when there are no clocks.
                val timestamps = (
                    q.transitionClocks.values +
                        q.visibilityClocks.values +
                        q.stateClocks.values +
                        q.contentClocks.values
                    ).iterator()
                val maxFilt = when {
                    !timestamps.hasNext() -> null
                    else -> {
                        var m = timestamps.next().maxDuration()
                        while (timestamps.hasNext()) {
                            val n = timestamps.next().maxDuration()
                            if (m.compareTo(n) < 0) m = n
                        }
                        m
                    }
                } ?: 0L
                // Repeating clocks are compared by their per-iteration duration instead.
                var maxFav: Long? = null
                val itF = q.repeatingClocks.values.iterator()
                if (itF.hasNext()) {
                    var m = itF.next().maxDurationPerIteration()
                    while (itF.hasNext()) {
                        val n = itF.next().maxDurationPerIteration()
                        if (m.compareTo(n) < 0) m = n
                    }
                    maxFav = m
                }
                val fav = maxFav ?: 0L
                // Example: a largest maxDuration of 300 and a largest per-iteration duration of
                // 500 give 500.
                if (maxFilt > fav) maxFilt else fav
            }
            14 -> (source as TicketsArgumentsProvider).invoke()
            15 -> {
                val n = source as androidx.fragment.app.n_2
                // The value from b() must be a File, and its name decides whether it is accepted.
                val file = n.b() as File
                val pathStr = file.name
                // A name without a dot has no extension and is rejected; for example,
                // settings.preferences_pb passes but settings throws.
                val ext = pathStr.substringAfterLast('.', "")
                if (ext != "preferences_pb") throw IllegalStateException("File extension for file: $file does not match required extension for Preferences file: preferences_pb")
                // The file is made absolute first, so a relative path is resolved before
                // conversion.
                PathConversions.fromFile(file.absoluteFile)
            }
            else -> (source as FragmentSupplier).invoke()
        }
    }
}
