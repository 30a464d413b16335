package app.release;

import com.example.customrecyclerview.SeparatorItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The release cases of app.product.ValueProvider: 9 tells whether the change history's first row
 * is a new release (the sort item shows then); 10 and 11 give the version text "M.m.p" of a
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
        if (this.kind == 9) {
            List uiModels = ((ChangesHistoryUiState) this.target).uiModels;
            Object first = uiModels != null ? CollectionsKt.firstOrNull(uiModels) : null;
            Object data = first instanceof SeparatorItem ? ((SeparatorItem) first).data : null;
            return data instanceof ReleaseHeaderItemUiState && ((ReleaseHeaderItemUiState) data).isNew;
        }
        int number = this.kind == 10 ? ((ReleaseHeaderItemUiState) this.target).versionNumber : ((ReleaseUiState) this.target).versionNumber;
        return number / 10000 + "." + number % 10000 / 100 + "." + number % 100;
    }
}
