/*
 * Holds one FlowCollector class whose emit picks a reaction by the integer kind given at
 * construction and casts owner and arg to whatever that reaction needs. Each incoming value is
 * also cast to the branch's expected type, so a wrong pairing of kind, owner, arg or value throws
 * ClassCastException. Several branches map the value and forward the result to owner, used as a
 * downstream collector. Others keep state across calls in owner, such as a hover list, a press
 * counter or a started flag, so each collection needs its own instance.
 */
package app.flow

import android.util.Log
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import app.files.AttachmentViewModel
import app.files.FileUiState
import app.files.FileUtils
import app.files.PickedFile
import app.ticket4.ImageItemModel
import app.list.MessageItemMapper
import app.list.MessagesViewModel
import app.product2.ProductUiModel
import app.ticket.reply.ListViewModel
import app.ticket.reply.ReplyChangeFilter
import app.upload.FileUploadState
import com.jaltetec.didgah.didgahfile.FileListView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flow collector whose reaction to each value is chosen by [kind]; [owner] and [arg] are the
 * objects that kind works on.
 */
class FlowEmitter(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun onSubscriptionCount(count: Int) {
        // A count of zero or below does nothing, so START waits for the first positive count.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            // The flag is set before emitting, so START goes out at most once per BooleanRef. For
            // example, counts 0, 1, 2 emit START only on 1.
            if (!started.element) {
                started.element = true
                (arg as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Kind 11 delegates to onSubscriptionCount, and any kind not listed falls to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Tracks active hovers and publishes whether any is left.
                val j1 = value as Interaction
                val list = owner as ArrayList<Interaction>
                if (j1 is HoverInteraction.Enter) {
                    list.add(j1)
                } else if (j1 is HoverInteraction.Exit) {
                    // Removal matches the Exit's own enter through equals, so the list keeps only
                    // unmatched enters. Enter A, Enter B, Exit A leaves [B] and true; Exit B then
                    // leaves an empty list and false.
                    list.remove(j1.enter)
                }
                // The state is rewritten on every interaction, including ones that are neither
                // Enter nor Exit.
                val b = !list.isEmpty()
                (arg as MutableState<Boolean>).value = b
            }
            1 -> {
                // Only the first element that is a g_2 is forwarded. If there is none, this value
                // produces no emission.
                for (g in (value as androidx.window.layout.c0_2).a as Iterable<*>) {
                    if (g is androidx.window.layout.g_2) {
                        (owner as FlowCollector<Any?>).emit(g)
                        break
                    }
                }
            }
            2 -> {
                val list = value as List<PickedFile>
                val view = arg as FileListView
                val context = view.context
                // Each picked file becomes an item through FileUtils.createFileItem, and all of
                // them go to addFiles in one call. An empty list still calls addFiles.
                val list1 = list.map { f ->
                    val context1 = view.context
                    FileUtils.createFileItem(f, context1)
                }
                (owner as AttachmentViewModel).addFiles(context, list1)
            }
            3 -> {
                val g = value as FileUploadState
                val r = owner as AttachmentViewModel
                val s1 = arg as FileUiState
                // The file is looked up by id in the current list. If it is absent, no state is
                // set, but s1 is still emitted to fileUpdates.
                val z = r.files.value.firstOrNull { it.id == s1.id }
                if (z != null) {
                    z.state = g
                }
                r.fileUpdates.emit(s1)
            }
            4 -> {
                val g = value as FileUploadState
                val r = owner as FileUiState
                // Here the new state is written straight onto the FileUiState held in owner, which
                // is then emitted to the ListViewModel's fileUpdates.
                r.state = g
                (arg as ListViewModel).fileUpdates.emit(r)
            }
            5 -> {
                // Animates the position when only the second coordinate changes, otherwise jumps to it.
                val target = (value as k1.c_2).a_3
                val r = owner as w.c_2
                if (ac.b_2.C((r.d() as k1.c_2).a_3) && ac.b_2.C(target) &&
                    k1.c_2.e((r.d() as k1.c_2).a_3) != k1.c_2.e(target)
                ) {
                    (arg as CoroutineScope).launch(block = k0.h0_2(r, target, null))
                } else {
                    // This jump is taken whenever either position fails ac.b_2.C or when both give
                    // the same k1.c_2.e.
                    r.e(k1.c_2(target))
                }
            }
            6 -> {
                val p2 = v5.g0_2.f(value as v5.p2_2, MessageItemMapper(arg as MessagesViewModel, null))
                (owner as FlowCollector<Any?>).emit(p2)
            }
            7 -> {
                val r = owner as o0.a_2
                if (value is PressInteraction.Press) {
                    var x1 = r.x
                    // The helper is created on the first press and cached in r.x, so later presses
                    // reuse it.
                    if (x1 == null) {
                        x1 = o0.y_2.a(r.w)
                        r.x = x1
                    }
                    val view: RippleHostView = x1.a(r)
                    view.b(value, r.s, r.A, r.B, (r.u.value as l1.w_2).a, (r.v.value as o0.h).d, r.C)
                    // Storing the view in r.y lets a later Release or Cancel call d() on it. If no
                    // press came first, the safe call skips.
                    r.y.value = view
                } else if (value is PressInteraction.Release) {
                    (r.y.value as RippleHostView?)?.d()
                } else if (value is PressInteraction.Cancel) {
                    (r.y.value as RippleHostView?)?.d()
                } else {
                    // Interactions that are not Press, Release or Cancel go to r.r together with
                    // the scope from arg.
                    r.r.c(value as Interaction, arg as CoroutineScope)
                }
            }
            8 -> {
                val r = owner as o0.u_2
                if (value is PressInteraction) {
                    // r.L decides whether a press is handled at once by u0 or passed to r.M.
                    if (r.L) {
                        r.u0(value)
                    } else {
                        r.M.a(value)
                    }
                } else {
                    var e = r.I
                    // The handler is built on the first non-press interaction. c2.f_2.n(r) runs
                    // only then, and the result is cached in r.I.
                    if (e == null) {
                        e = ah.e_2(r.H as ag.a_2, r.E)
                        c2.f_2.n(r)
                        r.I = e
                    }
                    e.c(value as Interaction, arg as CoroutineScope)
                }
            }
            9 -> {
                // Counts presses still held and updates the pressed flag of the node.
                var z1 = true
                val r = owner as Ref.IntRef
                if (value is PressInteraction.Press) {
                    r.element++
                } else if (value is PressInteraction.Release) {
                    r.element--
                } else if (value is PressInteraction.Cancel) {
                    r.element--
                }
                // Press, Press, Release leaves 1 and the flag stays true. A further Cancel leaves
                // 0 and sets it false. Extra releases push the count below zero, and the flag
                // stays false.
                if (r.element <= 0) {
                    z1 = false
                }
                val s1 = arg as p0.d3_2
                // The flag is written and c2.f_2.o is called only when the flag changes, so
                // repeated events with the same result do nothing.
                if (s1.F != z1) {
                    s1.F = z1
                    c2.f_2.o(s1)
                }
            }
            // arg.i sees each value before the same value is forwarded unchanged.
            10 -> {
                (arg as v5.g1_2).i(value)
                (owner as FlowCollector<Any?>).emit(value)
            }
            11 -> onSubscriptionCount((value as Number).toInt())
            12 -> {
                val h0 = value as v5.h0_2
                v5.f2_2.b(owner as v5.f2_2, arg as v5.r0_2, h0)
            }
            13 -> {
                val d1 = value as v5.d1_2
                // Logging at level 2, the verbose level, is skipped unless the Paging tag allows
                // it.
                if (Log.isLoggable("Paging", 2)) {
                    val s1 = "Collected $d1"
                    Log.v("Paging", s1, null)
                }
                val r = owner as androidx.paging.compose.d_2
                // withContext suspends until the block finishes in r.a's context, so the next
                // value is not collected before then.
                withContext(r.a, v5.x2_2(d1, r, arg as v5.p2_2, null))
            }
            14 -> {
                val d1 = value as v5.d1_2
                val v = owner as FlowCollector<Any?>
                // Each value is mapped with the reply filter before being emitted downstream.
                val t = d1.a(arg as ReplyChangeFilter)
                v.emit(t)
            }
            15 -> {
                val d1 = value as v5.d1_2
                val v = owner as FlowCollector<Any?>
                val t = (arg as v5.t3_2).a(d1)
                v.emit(t)
            }
            16 -> {
                // Product options: the general option first, then every product name.
                val list = value as List<ProductUiModel>?
                val list1 = ArrayList<String>()
                // This string is always added first, even for a null or empty list, so the output
                // never has fewer than one entry. Two products give three entries.
                val string = (arg as FragmentActivity).getString(2132017289)
                list1.add(string)
                val collection: Collection<String> = if (list != null) {
                    val list2 = ArrayList<String>(list.size)
                    for (a in list) {
                        list2.add(a.productName)
                    }
                    list2
                } else {
                    emptyList()
                }
                list1.addAll(collection)
                (owner as FlowCollector<Any?>).emit(list1)
            }
            else -> {
                val p2 = value as v5.p2_2
                // Each value is passed to v5.g0_2.e with FULLY_COMPLETE and an n1_2 built from the
                // ImageItemModel, and the result is emitted.
                val p2b = v5.g0_2.e(p2, v5.h4_2.FULLY_COMPLETE, v5.n1_2(2, arg as ImageItemModel, null))
                (owner as FlowCollector<Any?>).emit(p2b)
            }
        }
    }
}
