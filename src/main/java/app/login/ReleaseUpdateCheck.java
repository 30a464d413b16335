package app.login;

import androidx.navigation.fragment.NavHostFragment;

import app.main.ActionUpdate;
import app.util.VersionHelper;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;
import com.jaltetec.didgah.customerportal.user.account.LoginActivity;

import java.util.ArrayList;

import nf.q_2;

import of.k_2;

import tf.i_2;

/**
 * Takes an AppRelease and navigates to the update action when the listed release's version is
 * newer than the installed one.
 */
public final class ReleaseUpdateCheck extends i_2 implements ag.e_2 {
    public Object release;
    public final LoginActivity activity;
    public final NavHostFragment fragment;

    public ReleaseUpdateCheck(LoginActivity activity, NavHostFragment fragment, rf.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final rf.d_2 a(Object release, rf.d_2 continuation) {
        // Each value gets a new instance, so the stored release is never shared between runs.
        ReleaseUpdateCheck check = new ReleaseUpdateCheck(activity, fragment, continuation);
        check.release = release;
        return check;
    }

    @Override
    public final Object i(Object value, Object continuation) {
        ReleaseUpdateCheck check = (ReleaseUpdateCheck) a((AppRelease) value, (rf.d_2) continuation);
        q_2 unit = q_2.a;
        check.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        com.bumptech.glide.c_2.i0(result);
        AppRelease appRelease = (AppRelease) this.release;
        // A null release does nothing.
        if (appRelease != null) {
            int currentVersion = VersionHelper.getVersionCode(this.activity);
            ArrayList releases = appRelease.releases;
            Release latest;
            int releaseVersion;
            // A null list, or no release from k_2.d0, gives 0, which never exceeds a non-negative
            // version code.
            if (releases != null && (latest = (Release) k_2.d0(releases)) != null) {
                releaseVersion = latest.versionNumber;
            } else {
                releaseVersion = 0;
            }
            // Strictly greater, so an equal version shows no update.
            if (releaseVersion > currentVersion) {
                fragment.a0().o(new ActionUpdate(appRelease));
            }
        }
        return q_2.a;
    }
}
