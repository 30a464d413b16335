/*
 * A single Runnable whose run() picks one of several unrelated jobs by mode, reading its inputs
 * from the task and res fields set at construction. Mode 0 completes a ResultFuture from a
 * Callable, mode 1 drains a TaskQueue in batches, mode 2 sets a RecreationCallbacks target, mode 3
 * unregisters those callbacks, mode 4 invokes a stop method reflectively, mode 5 pushes a held
 * SourceValue to every item of a SourceSet, mode 6 restores a reply list's view, and any other
 * mode runs a Runnable. The casts in run() throw ClassCastException when the arguments don't fit
 * the mode.
 */
package app.tasks

import android.app.Application
import android.os.StrictMode
import android.util.Log
import android.view.View
import app.executor.NamedThreadFactory
import app.sources.SourceSet
import app.sources.SourceValue
import app.ticket.reply.ReplyAttachmentViewHolder
import app.ticket.reply.TicketReplyFragment
import app.ticket.reply.TicketReplyItemUiState
import com.example.customrecyclerview.ContentState
import com.example.customrecyclerview.CustomRecyclerView
import com.example.customrecyclerview.ItemData
import contexts.EmptyContext
import coroutines.handleException
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import queue.TaskQueue
import recreation.RecreationCallbacks
import recreation.RecreationHelper

class TaskRunner : Runnable {

    /**
     * Selects the branch in run(); values 0 to 6 have their own branch, and any other value takes
     * the last one.
     */
    val mode: Int
    /**
     * Mutable because mode 1 replaces it with each task it polls from the queue.
     */
    var task: Any?
    val res: Any?

    constructor(mode: Int, task: Any?, res: Any?) {
        this.mode = mode
        this.task = task
        this.res = res
    }

    /**
     * The argument order differs from the primary constructor: runnable becomes task and value
     * becomes res.
     */
    constructor(value: Any?, runnable: Runnable, mode: Int) : this(mode, runnable, value)

    /**
     * Mode 5 with an empty reference; run() notifies nobody until a SourceValue is stored in it.
     */
    constructor(sss: SourceSet) : this(5, AtomicReference<SourceValue?>(null), sss)

    override fun run() {
        when (mode) {
            0x0 -> {
                val future = task as ResultFuture<Any?>
                // Ordinary exceptions reach the future as they are; any other Throwable, such as
                // an Error, is wrapped in a RuntimeException first.
                try {
                    val arg = res as Callable<*>
                    future.set(arg.call())
                } catch (e: Exception) {
                    future.setException(e)
                } catch (throwable: Throwable) {
                    future.setException(RuntimeException(throwable))
                }
            }
            0x1 -> {
                val taskQueue = res as TaskQueue
                var j = 0
                // Runs at most 16 queued tasks in a row, then hands itself back to the dispatcher.
                while (true) {
                    try {
                        (task as Runnable).run()
                    } catch (throwable: Throwable) {
                        // A failing task is reported, and the loop goes on with the next one.
                        handleException(throwable, EmptyContext)
                    }
                    // An empty queue ends the loop. Since j counts polls, after 16 tasks have run
                    // the 17th is already in task when the runner re-submits itself, so it runs
                    // first on the next turn.
                    task = taskQueue.poll() ?: break
                    if (++j >= 16) {
                        taskQueue.dispatcher.execute(taskQueue, this)
                        break
                    }
                }
            }
            0x2 -> {
                (task as RecreationCallbacks).target = res
            }
            0x3 -> {
                (task as Application).unregisterActivityLifecycleCallbacks(res as RecreationCallbacks)
            }
            0x4 -> {
                try {
                    // Uses the variant that takes a reason string when it exists, otherwise the
                    // three-argument performStop.
                    val method: Method? = RecreationHelper.performStopWithReason
                    if (method != null) {
                        method.invoke(task, res, false, "AppCompat recreation")
                    } else {
                        RecreationHelper.performStop.invoke(task, res, false)
                    }
                } catch (e: RuntimeException) {
                    rethrowIfUnableToStop(e)
                } catch (e: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
                }
            }
            0x5 -> {
                val originalRef = task as AtomicReference<SourceValue?>
                val originalValue = originalRef.get()
                // A null reference means no value has been stored yet, so no item is notified.
                if (originalValue != null) {
                    val items = (res as SourceSet).items
                    for (i in items) {
                        i.onValue(originalValue)
                    }
                }
            }
            0x6 -> {
                val fragment = task as TicketReplyFragment
                // Reads the list entry at index 1; a missing entry or one that is not ItemData
                // skips the hiding step.
                val replyItem = fragment.binding.resultList.items?.getOrNull(1)
                if (replyItem is ItemData) {
                    // The search input is hidden only when the reply state marks input as hidden
                    // and the holder at position 1 is a ReplyAttachmentViewHolder.
                    if ((replyItem.data as? TicketReplyItemUiState)?.isInputHidden == true) {
                        val holder: ReplyAttachmentViewHolder? = fragment.binding.resultList.recyclerView.I(1) as? ReplyAttachmentViewHolder
                        if (holder != null) {
                            holder.binding.searchInput.visibility = View.INVISIBLE
                        }
                    }
                }
                // Runs whether or not the input was hidden; a res of another type throws here.
                res as CustomRecyclerView
                res.apply {
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.m0(0)
                    setState(ContentState)
                }
            }
            else -> {
                val threadFactory = res as NamedThreadFactory
                // Daemon threads get a policy that ends the process on any network access from
                // this thread.
                if (threadFactory.daemon) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }

                try {
                    (task as Runnable).run()
                } catch (throwable: Throwable) {
                    // Throwables from the task are swallowed and logged only when the
                    // GlideExecutor tag allows level 6, Log.ERROR.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
                    }
                }
            }
        }
    }

    /**
     * Rethrows e only when its class is exactly RuntimeException, not a subclass, and its message
     * starts with "Unable to stop"; otherwise it returns and e is dropped.
     */
    private fun rethrowIfUnableToStop(e: RuntimeException) {
        val message = e.message
        if (e::class.java == RuntimeException::class.java  && message != null && message.startsWith("Unable to stop")) {
            throw e
        }
    }
}
