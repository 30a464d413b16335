/*
 * Maps product categories to integer codes 1 to 7, exposed through ValueProvider.getValue.
 * ProductUiModel matches these codes against an API icon index to pick a category.
 */
package app.product2;

import app.common.ValueProvider;
import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ProductCategory implements ValueProvider {
    AUTOMATION(1),
    LOGISTIC(2),
    FINANCIAL(3),
    JALTETEC_SOFTWARE_PACKAGE(4),
    HUMAN_RESOURCES(5),
    MOBILE_APPS(6),
    BPMS(7);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private ProductCategory(int v) {
        _value = v;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final int _value;

    /**
     * Returns a boxed Integer, which ProductUiModel compares with Intrinsics.areEqual against the
     * API's Integer icon index.
     */
    @Override
    public Integer getValue() {
        return _value;
    }
}
