/*
 * Reacts to a release value by clearing the view model's updateRelease value and then, if the
 * first listed release has a higher version code than the installed one, navigating with an
 * ActionUpdateDuplicate that carries the release. Each invocation builds a fresh instance through
 * create, which stores the incoming value before invokeSuspend reads it. The body never suspends
 * and always finishes with Unit.
 */
package app.main;

import com.jaltetec.didgah.customerportal.MainActivity;
import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.release.ReleaseSourceKt;

public final class AppUpdateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The AppRelease handed to create; null means there is nothing to check.
     */
    public Object value;
    public final MainActivity activity;
    public final NavController navigator;

    public AppUpdateCheck(MainActivity mainActivity, NavController navController, Continuation $completion) {
        super(2, $completion);
        this.activity = mainActivity;
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        NavController navController = this.navigator;
        MainActivity mainActivity = this.activity;
        AppUpdateCheck appUpdateCheck = new AppUpdateCheck(mainActivity, navController, completion);
        appUpdateCheck.value = obj;
        return appUpdateCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call so each value gets its own state before the body runs.
        return ((AppUpdateCheck) create((AppRelease) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Opens the update screen when the newest release is newer than the installed version.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        AppRelease appRelease = (AppRelease) this.value;
        if (appRelease != null) {
            // Taken: the shell started again or made anew does not show it a second time.
            this.activity.getViewModel().updateRelease.setValue(null);
            int currentVersionCode = ReleaseSourceKt.currentVersion(this.activity);
            ArrayList<Release> releases = appRelease.releases;
            // Stays 0 when the release list is null or empty or its first entry is null.
            int newVersionCode = 0;
            if (releases != null) {
                // Only the first entry is compared, so the list order decides which release counts
                // as newest.
                Release first = (Release) CollectionsKt.firstOrNull(releases);
                if (first != null) {
                    newVersionCode = first.versionNumber;
                }
            }
            // Strictly greater: installed 41 with a first entry of 42 navigates; 42 against 42
            // does not.
            if (newVersionCode > currentVersionCode) {
                this.navigator.navigate(new ActionUpdateDuplicate(appRelease));
            }
        }
        return Unit.INSTANCE;
    }
}
