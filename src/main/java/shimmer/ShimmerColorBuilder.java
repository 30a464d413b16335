/*
 * Builder for shimmer settings, with two modes chosen by classId. Mode 1 applies the inherited
 * attribute parsing and then reads base and highlight colors from the typed attributes. Any other
 * mode sets the config's transparent flag at construction and uses only the inherited parsing. l
 * returns this builder in every mode.
 */
package shimmer;

import android.content.res.TypedArray;

import androidx.fragment.app.k_2;

public final class ShimmerColorBuilder extends k_2 {
    public final int classId;

    public ShimmerColorBuilder(int classId) {
        super(3);
        this.classId = classId;
        // Any id other than 1 sets transparent on the ShimmerConfig right after super has run.
        switch (classId) {
            case 1:
                return;
            default:
                ((ShimmerConfig) this.r).transparent = true;
                return;
        }
    }

    @Override // androidx.fragment.app.k_2
    public k_2 j(TypedArray typedArray) {
        switch (this.classId) {
            case 1:
                // The inherited parsing runs first, so the color attributes read below override
                // any colors it set.
                super.j(typedArray);
                int baseColorIndex = Styleable.ShimmerFrameLayout_shimmer_base_color;
                // An absent attribute leaves the current color as it was.
                if (typedArray.hasValue(baseColorIndex)) {
                    ShimmerConfig shimmerConfig = (ShimmerConfig) this.r;
                    int baseColor = shimmerConfig.baseColor;
                    // Color from the attribute, alpha kept from the current base color
                    shimmerConfig.baseColor = (typedArray.getColor(baseColorIndex, baseColor) & 16777215) | (baseColor & (-16777216));
                }
                int highlightColorIndex = Styleable.ShimmerFrameLayout_shimmer_highlight_color;
                if (typedArray.hasValue(highlightColorIndex)) {
                    ShimmerConfig shimmerConfig2 = (ShimmerConfig) this.r;
                    // The highlight takes the whole attribute color, alpha included, unlike the
                    // base color.
                    shimmerConfig2.highlightColor = typedArray.getColor(highlightColorIndex, shimmerConfig2.highlightColor);
                }
                return this;
            default:
                return super.j(typedArray);
        }
    }

    @Override // androidx.fragment.app.k_2
    public final k_2 l() {
        switch (this.classId) {
            case 1:
                return this;
            default:
                return this;
        }
    }
}
