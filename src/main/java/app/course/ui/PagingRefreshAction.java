package app.course.ui;

import androidx.compose.runtime.MutableState;
import androidx.paging.LoadState;

/**
 * kind 0 starts a refresh. Any other kind decides whether the refreshing flag may be cleared, and
 * that branch always returns FALSE.
 */
public final class PagingRefreshAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final androidx.paging.compose.LazyPagingItems lazyPagingItems;
    public final MutableState refreshingState;

    public PagingRefreshAction(androidx.paging.compose.LazyPagingItems lazyPagingItems, MutableState refreshingState, int kind) {
        this.kind = kind;
        this.lazyPagingItems = lazyPagingItems;
        this.refreshingState = refreshingState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is set before the receiver is checked. If the receiver is null, the
                // flag stays true even though no refresh is sent.
                this.refreshingState.setValue(Boolean.TRUE);
                // refresh() logs "Refresh signal received" and hands the signal to the paging receiver.
                this.lazyPagingItems.refresh();
                return kotlin.Unit.INSTANCE;
            default:
                MutableState state = this.refreshingState;
                // Clear the refreshing flag once the refresh is no longer loading
                if (this.lazyPagingItems.getLoadState().getRefresh() instanceof LoadState.Loading) {
                    // The flag is left unchanged while the refresh is still loading.
                    return Boolean.FALSE;
                }
                state.setValue(Boolean.FALSE);
                return Boolean.FALSE;
        }
    }
}
