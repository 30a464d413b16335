package androidx.paging;

/**
 * Reaches the library's file-private MulticastedPagingData from app code (same package): the
 * PagingData view of one multicast generation, as cachedIn hands it downstream (case 14 of
 * app.product.SuspendSwitchCollector, which R8 had inlined from asPagingData()).
 */
public final class MulticastedPagingDataAccess {

    private MulticastedPagingDataAccess() {
    }

    public static PagingData<?> asPagingData(Object multicasted) {
        return ((MulticastedPagingData<?>) multicasted).asPagingData();
    }
}
