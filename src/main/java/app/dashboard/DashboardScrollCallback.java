/*
 * Nested-scroll connection that tells the fragment's SatisfactionViewModel to extend or shrink the
 * survey depending on the direction of vertical scrolling. The fling hooks and onPreScroll do
 * nothing, so only onScrollVelocity reacts. Every method returns a zero value regardless of its
 * input.
 */
package app.dashboard;

import com.jaltetec.didgah.customerportal.dashboard.DashboardFragment;

import continuation.Continuation;
import app.main.SatisfactionViewModel;
import offset.Offset;
import scroll.ScrollConnection;
import velocity.Velocity;

public final class DashboardScrollCallback implements ScrollConnection {
    public final DashboardFragment fragment;

    public DashboardScrollCallback(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public Object onPostFling(long consumed, long available, Continuation continuation) {
        return new Velocity(0L);
    }

    @Override
    public long onPreScroll(long consumed, long available, int source) {
        return 0L;
    }

    @Override
    public Object onPreFling(long available, Continuation continuation) {
        return new Velocity(0L);
    }

    @Override
    public long onScrollVelocity(long delta, int source) {
        float dy;
        // Only the vertical component of delta is used, so purely horizontal movement gives dy of
        // 0 and takes the shrink branch.
        dy = Offset.getY(delta);
        // Positive offset extends the survey, anything else shrinks it
        if (dy > 0.0f) {
            ((SatisfactionViewModel) this.fragment.statusViewModel.getValue()).extendSurvey();
        } else {
            ((SatisfactionViewModel) this.fragment.statusViewModel.getValue()).shrinkSurvey();
        }
        return 0L;
    }
}
