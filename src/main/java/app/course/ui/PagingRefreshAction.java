package app.course.ui;

import android.util.Log;

import s0.z0_2;

import app.sources.k1_2;
import app.sources.m0;

/**
 * kind 0 starts a refresh. Any other kind decides whether the refreshing flag may be cleared, and
 * that branch always returns FALSE.
 */
public final class PagingRefreshAction implements ag.a_2 {
    public final int kind;
    public final androidx.paging.compose.e_2 lazyPagingItems;
    public final z0_2 refreshingState;

    public PagingRefreshAction(androidx.paging.compose.e_2 lazyPagingItems, z0_2 refreshingState, int kind) {
        this.kind = kind;
        this.lazyPagingItems = lazyPagingItems;
        this.refreshingState = refreshingState;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // The flag is set before the receiver is checked. If the receiver is null, the
                // flag stays true even though no refresh is sent.
                this.refreshingState.setValue(Boolean.TRUE);
                androidx.paging.compose.d_2 presenter = this.lazyPagingItems.b;
                if (Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Refresh signal received", null);
                }
                lh.l_2 receiver = presenter.c;
                if (receiver != null) {
                    ((k1_2) receiver.s).d.q(Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                z0_2 state = this.refreshingState;
                // Clear the refreshing flag once the refresh is no longer loading
                if (((v5.t_2) this.lazyPagingItems.d.getValue()).a instanceof m0) {
                    // The flag is left unchanged while the state is still m0.
                    return Boolean.FALSE;
                }
                state.setValue(Boolean.FALSE);
                return Boolean.FALSE;
        }
    }
}
