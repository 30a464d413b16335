/*
 * A callable whose behaviour is chosen by kind. Kind 0 builds a ViewFactoryHolder from the stored
 * fields and returns its layoutNode, while any other kind invokes a method by reflection and
 * returns Unit. The fields are typed Any and cast per branch, so a field of the wrong type for the
 * kind throws ClassCastException. A reflective failure is unwrapped, recorded on the view and
 * rethrown.
 */
package app.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import b1.StateRegistry
import c2.Owner
import dg.PreviewArguments
import q9.ViewFactory
import s0.InvokeContext
import s0.ParentContext
import x2.ReflectiveInvoker

@Suppress("FunctionName")
class ComposeViewLambda(
    val context: Any,
    val factory: Any,
    val owner: Any,
    val scope: Any,
    val flags: Int,
    val view: View,
    val kind: Int,
): () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The local is not in scope in its own initializer, so view as Owner reads the
                // view field.
                val view =
                    with(
                        ViewFactoryHolder<View>(
                            context as Context,
                            factory as ViewFactory,
                            owner as ParentContext,
                            scope as StateRegistry,
                            flags,
                            view as Owner
                        )
                    ) {
                        this.layoutNode
                    }
                return view
            }
            else -> {
                try {
                    ReflectiveInvoker.invokeMethod(
                        context as String,
                        factory as String,
                        owner as InvokeContext,
                        *PreviewArguments.argumentsOf(flags, scope as Class<*>),
                    )
                } catch (recordThrowable: Throwable) {
                    var throwable = recordThrowable
                    // Find the cause of any reflective exceptions.
                    while (throwable is ReflectiveOperationException) {
                        // Example: an InvocationTargetException caused by an IllegalStateException
                        // records the IllegalStateException; a reflective exception with no cause
                        // is kept as it is.
                        throwable = throwable.cause ?: break
                    }
                    with(view as ComposeViewAdapter) {
                        synchronized(y.lock) {
                            y.throwable = throwable
                        }
                    }
                    // The original, still-wrapped throwable propagates; only the recorded value is
                    // unwrapped.
                    throw recordThrowable
                }
                return Unit
            }
        }

    }
}
