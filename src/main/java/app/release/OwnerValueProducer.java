package app.release;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A view-model store / extras producer over one owner lazy, as ViewModelStoreProvider: odd indexes
 * give the owner's view model store, even indexes its creation extras.
 */
public final class OwnerValueProducer implements Function0<Object> {
    public final ViewModelStoreProvider provider;

    public OwnerValueProducer(Lazy ownerLazy, int index) {
        this.provider = new ViewModelStoreProvider(ownerLazy, index);
    }

    @Override
    public Object invoke() {
        return provider.invoke();
    }
}
