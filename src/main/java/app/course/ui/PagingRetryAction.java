package app.course.ui;

import android.util.Log;

/**
 * Both kinds run identical code, so which kind is chosen never changes the retry behaviour.
 */
public final class PagingRetryAction implements ag.a_2 {
    public final int kind;
    public final androidx.paging.compose.e_2 lazyPagingItems;

    public PagingRetryAction(androidx.paging.compose.e_2 lazyPagingItems, int kind) {
        this.kind = kind;
        this.lazyPagingItems = lazyPagingItems;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                androidx.paging.compose.d_2 presenter = this.lazyPagingItems.b;
                if (Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Retry signal received", null);
                }
                lh.l_2 receiver = presenter.c;
                // A null receiver drops the retry after the log line, and no error is raised.
                if (receiver != null) {
                    ((n2.f_2) receiver.r).q(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.paging.compose.d_2 presenter2 = this.lazyPagingItems.b;
                if (Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Retry signal received", null);
                }
                lh.l_2 receiver2 = presenter2.c;
                if (receiver2 != null) {
                    ((n2.f_2) receiver2.r).q(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
