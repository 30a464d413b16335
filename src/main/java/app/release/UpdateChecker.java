/*
 * Static holder for update events, plus a launcher for the startup update check.
 */
package app.release;

import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class UpdateChecker {
    
    // Shared flow of update events; exposed read-only below
    public static final MutableSharedFlow eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public static final MutableSharedFlow eventFlowReadOnly = eventFlow;
    public static boolean checked;
    
    // Launches the update check in the given scope
    public static void checkForUpdate(ContextWrapper context, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Runs an AppStartupChecker built with the context; the call returns at once, and the job
        // is cancelled along with the given scope.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, c) -> new AppStartupChecker(context).invoke((kotlin.coroutines.Continuation) c));
    }
}
