/*
 * Runs as a suspend lambda that receives an AppRelease and opens the update screen when the first
 * listed release is newer than the installed app. create copies the captured activity and fragment
 * into a fresh instance and stores the incoming release on it. invoke builds that instance and
 * runs its body at once. invokeSuspend does the comparison and the navigation. Nothing suspends
 * inside the body, so it finishes in one call and always yields Unit.
 */
package app.login;

import androidx.navigation.fragment.NavHostFragment;

import app.main.ActionUpdate;
import app.release.ReleaseSourceKt;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReleaseUpdateCheck extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it back as an AppRelease.
     */
    public Object release;
    public final LoginActivity activity;
    public final NavHostFragment fragment;

    public ReleaseUpdateCheck(LoginActivity activity, NavHostFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object release, kotlin.coroutines.Continuation continuation) {
        ReleaseUpdateCheck check = new ReleaseUpdateCheck(activity, fragment, continuation);
        check.release = release;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not an AppRelease fails this cast with ClassCastException; null passes
        // and leads to no navigation.
        ReleaseUpdateCheck check = (ReleaseUpdateCheck) create((AppRelease) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped and Unit is returned in its place, which is the same
        // thing here because invokeSuspend only returns Unit.
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception carried by a failed Kotlin Result before any release data is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        AppRelease appRelease = (AppRelease) this.release;
        // A null release skips the whole check, so no screen opens.
        if (appRelease != null) {
            int currentVersion = ReleaseSourceKt.currentVersion(this.activity);
            ArrayList releases = appRelease.releases;
            Release latest;
            int releaseVersion;
            // A null list, or no first release, gives 0, which never exceeds a non-negative
            // version code.
            if (releases != null && (latest = (Release) CollectionsKt.firstOrNull(releases)) != null) {
                releaseVersion = latest.versionNumber;
            } else {
                releaseVersion = 0;
            }
            // Only the first element is compared, not the largest. For example, installed 41 and
            // first release 42 navigates, while 42 against 42 stays put.
            if (releaseVersion > currentVersion) {
                fragment.getNavController().navigate(new ActionUpdate(appRelease));
            }
        }
        return Unit.INSTANCE;
    }
}
