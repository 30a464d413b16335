package app.product2;

import kotlin.jvm.internal.Intrinsics;

import app.common.ValueProvider;

import app.ui3.OutlinedStrings;

import com.jaltetec.didgah.customerportal.data.api.model.product.ProductApiModel;

/**
 * UI view of one product; equals, hashCode and toString each cover all four fields.
 */
public final class ProductUiModel {
    public final String productId;
    public final String productName;
    public final ProductCategory category;
    public final Boolean access;

    public ProductUiModel(final ProductApiModel input) {
        Intrinsics.checkNotNullParameter(input, "model");
        String id = input.getProductId();
        String name = input.getProductName();
        Integer iconIndex = input.getProductIcon();

        // The category is the first constant whose value equals the icon number. It stays null
        // when nothing matches.
        ProductCategory category = null;
        for (ProductCategory candidate : ProductCategory.values()) {
            if (candidate instanceof ValueProvider &&
                    Intrinsics.areEqual(candidate.getValue(), iconIndex)) {
                category = candidate;
                break;
            }
        }

        Boolean accessStatus = input.getAccess();

        // Id and name are checked only after the category lookup, so a null id or name fails here,
        // before any field is set.
        Intrinsics.checkNotNullParameter(id, "productId");
        Intrinsics.checkNotNullParameter(name, "productName");
        productId = id;
        productName = name;
        this.category = category;
        // Access may stay null, and equals and hashCode accept that.
        access = accessStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductUiModel)) return false;

        ProductUiModel that = (ProductUiModel) other;

        if (!Intrinsics.areEqual(productId, that.productId)) return false;
        if (!Intrinsics.areEqual(productName, that.productName)) return false;
        // Enum constants are singletons, so a reference comparison is enough.
        if (category != that.category) return false;
        return Intrinsics.areEqual(access, that.access);
    }

    @Override
    public final int hashCode() {
        // productId is dereferenced without a check because the constructor rejects null.
        int result = productId.hashCode() * 31;
        int nameHash = OutlinedStrings.hashStringInt(productName, result, 31);
        result = (nameHash + (category == null ? 0 : category.hashCode())) * 31;
        return result + (access != null ? access.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String p1 = productId;
        String p2 = productName;
        ProductCategory p3 = category;
        Boolean p4 = access;
        return "Product(productId=" + p1 + ", productName=" + p2 + ", productCategory=" + p3 + ", productAccess=" + p4 + ")";
    }
}
