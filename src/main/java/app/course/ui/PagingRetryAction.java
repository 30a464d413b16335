package app.course.ui;

/**
 * Both kinds run identical code, so which kind is chosen never changes the retry behaviour.
 */
public final class PagingRetryAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final androidx.paging.compose.LazyPagingItems lazyPagingItems;

    public PagingRetryAction(androidx.paging.compose.LazyPagingItems lazyPagingItems, int kind) {
        this.kind = kind;
        this.lazyPagingItems = lazyPagingItems;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // retry() logs "Retry signal received" and hands the signal to the paging receiver.
                this.lazyPagingItems.retry();
                return kotlin.Unit.INSTANCE;
            default:
                // retry() logs "Retry signal received" and hands the signal to the paging receiver.
                this.lazyPagingItems.retry();
                return kotlin.Unit.INSTANCE;
        }
    }
}
