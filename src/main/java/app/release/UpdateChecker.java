package app.release;

import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import o5.a_2;

import app.flow2.t0_2;
import app.flow2.u0_2;

public abstract class UpdateChecker {
    
    // Shared flow of update events; exposed read-only below
    public static final t0_2 eventFlow = u0_2.b(0, 0, null, 7);
    public static final t0_2 eventFlowReadOnly = eventFlow;
    public static boolean checked;
    
    // Launches the update check in the given scope
    public static void checkForUpdate(ContextWrapper context, a_2 scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The check runs as a coroutine in the caller's scope, so cancelling that scope also
        // cancels the check.
        BuildersKt.launch$default(scope, null, null, new AppStartupChecker(context, null), 3, null);
    }
}
