package app.release;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The release cases of app.product.ValueProvider: 10 and 11 give the version text "M.m.p" of a
 * release header or release (two decimal digits each for minor and patch).
 */
public final class ReleaseValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ReleaseValueProvider(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int number = this.kind == 10 ? ((ReleaseHeaderItemUiState) this.target).versionNumber : ((ReleaseUiState) this.target).versionNumber;
        return number / 10000 + "." + number % 10000 / 100 + "." + number % 100;
    }
}
