package app.ui3;

import layout.BindingBase;
import layout.IntrinsicMinMax;
import layout.IntrinsicMode;
import layout.IntrinsicRequest;
import layout.IntrinsicSize;
import layout.Measurable;
import layout.MeasurePolicyList;
import layout.MeasureScope;
import layout.SizeAxis;
import layout.SizeDimension;

import app.compat.CommonUtils;
import app.messaging.MessagingKey;
import app.timestamp.DimensionUtils;
import app.ui.ComposeHost;
import app.ui.ContentStub;
import app.ui.TypefaceLambda;

import composable.ComposableLambda;

import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.l_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.RecyclerView;

import lang.ViewState;

import node.HeightWidthMode;
import node.LayoutScope;
import node.MinMaxMode;
import node.ObjectRefContinuation;

import unit.Density;
import unit.PackedSize;
import unit.TextUnit;
import unit.TextUnitKt;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.material.datepicker.i_2;

import modifier.CombinedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;

import java.util.ArrayList;
import java.util.List;

import measure.AppModule;

import fontscale.FontScaleCurve;
import fontscale.FontScaleTable;

import geometry.PackedOffset;

import graphics.SizePacking;

import util.ErrorMapper;

import text.ModifierValue;

import content.ContentWrapper;

import androidx.datastore.preferences.protobuf.o_2;

/**
 * Static helpers for string building, intrinsic measurement, unit conversion
 * and modifier composition.
 */
public abstract class ComposeLayoutUtils {

    // -------------------------------------------------------------------------
    // String / object concatenation helpers
    // -------------------------------------------------------------------------

    /** Appends a description of the recycler view to the builder and returns its text. */
    public static String appendRecyclerViewLabel(RecyclerView view, StringBuilder builder) {
        // The caller's builder is changed in place, so the returned text also includes whatever it
        // already held.
        builder.append(view.C());
        return builder.toString();
    }

    /** Appends an object's string representation to a prefix string. */
    public static String appendObjectToString(Object obj, String prefix) {
        // A null obj is appended as "null", but a null prefix throws a NullPointerException in the
        // StringBuilder constructor.
        return new StringBuilder(prefix).append(obj).toString();
    }

    /** Appends a long value's string representation to a prefix string. */
    public static String appendLongToString(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /** Appends an object and then a suffix to a prefix string. */
    public static String appendFragmentTag(String prefix, e0_2 fragment, String resource) {
        return new StringBuilder(prefix).append(fragment).append(resource).toString();
    }

    /** Trivial string concatenation helper — returns prefix + suffix. */
    public static String concatStrings(String prefix, String suffix) {
        // Unlike the builder helpers, a null on either side becomes the text "null" here rather
        // than throwing.
        return prefix + suffix;
    }

    /** Appends an int then a char to the given builder and returns its string. */
    public static String appendIntAndChar(StringBuilder sb, int n, char c) {
        // The builder is mutated, so calling this twice on the same builder repeats the number and
        // the char.
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    /** Appends two strings to the given builder and returns its string. */
    public static String appendTwoStringsToBuilder(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Creates a StringBuilder with prefix + int + suffix. */
    public static StringBuilder buildIntString(String prefix, int n, String suffix) {
        // Returns the builder rather than a String so that callers can keep appending.
        return new StringBuilder(prefix).append(n).append(suffix);
    }

    /** Creates a StringBuilder with prefix + int + between + int + suffix. */
    public static StringBuilder buildIntIntString(String prefix, int a, String between, int b, String suffix) {
        return new StringBuilder(prefix).append(a).append(between).append(b).append(suffix);
    }

    /** Creates a StringBuilder with prefix + dynamic + suffix. */
    public static StringBuilder buildDynamicString(String prefix, String suffix, String tail) {
        return new StringBuilder(prefix).append(suffix).append(tail);
    }

    // -------------------------------------------------------------------------
    // Null assertions (ClassCastException guards)
    // -------------------------------------------------------------------------

    /** Checks if a value is null or throws ClassCastException if non-null. */
    public static void requireNullLayout(e6_2 type) {
        // Null is the only accepted value. Any non-null argument always throws a
        // ClassCastException.
        if (type != null) {
            throw new ClassCastException();
        }
    }

    /** Checks if a value is null or throws ClassCastException if non-null. */
    public static void requireNullRequest(v6_2 type) {
        if (type != null) {
            throw new ClassCastException();
        }
    }

    /** Checks if an object is null or throws ClassCastException if non-null. */
    public static void requireNullObject(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Applies a shared focus-change listener to the given EditText views and
     * posts a runnable on the first view after a 100 ms delay.
     */
    public static void attachFocusHighlight(EditText... editTexts) {
        // With no views there is nothing to attach, and editTexts[0] below would throw.
        if (editTexts.length == 0) {
            return;
        }
        // One listener instance receives the whole array and is shared by every view.
        i_2 listener = new i_2(0, editTexts);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(listener);
        }
        // The delayed runnable is posted only on the first view, 100 ms after the listeners are
        // set.
        View view = editTexts[0];
        view.postDelayed(new l_2(8, view), 100L);
    }

    // -------------------------------------------------------------------------
    // Layout weight
    // -------------------------------------------------------------------------

    /**
     * Applies a weight-based layout modifier to the given Modifier.
     * Weight value is 1.0 and fill is true.
     */
    public static Modifier fillWeight(Modifier modifier) {
        float weight = 1.0f;
        boolean fill = true;
        // Zero, negative and NaN weights are rejected, because NaN > 0 is false.
        if (!(weight > 0.0d)) {
            throw new IllegalArgumentException("invalid weight " + weight + "; must be greater than zero");
        }
        // The weight is capped at Float.MAX_VALUE, so an infinite weight becomes the largest
        // finite float.
        return modifier.then(new LayoutWeightElement(DimensionUtils.coerceAtMost(weight, Float.MAX_VALUE), fill));
    }

    // -------------------------------------------------------------------------
    // Factory lookup
    // -------------------------------------------------------------------------

    /** Asks the factory for an instance of the Java class of the given type, passing the key along. */
    public static a1_2 getViewModel(c1_2 factory, ViewState viewState, MessagingKey messagingKey) {
        return factory.b(CommonUtils.toJavaClass(viewState), messagingKey);
    }

    // -------------------------------------------------------------------------
    // Intrinsic size measurement — single Measurable
    // -------------------------------------------------------------------------

    /** Computes the maximum intrinsic height for the given Measurable and constraint width. */
    public static int maxIntrinsicHeight(BindingBase measurePolicy, LayoutScope layoutScope, Measurable measurable, int width) {
        // A height is asked for at a given width, so the width goes into the constraints and the
        // height of the result is returned. The width variants do the reverse.
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, IntrinsicMode.Max, SizeDimension.Height, 1);
        long constraints = AppModule.createConstraints(width, 0, 13);
        return measurePolicy.measure(new IntrinsicRequest(layoutScope, layoutScope.getLayoutDirection()), intrinsicSize, constraints).getHeight();
    }

    /** Computes the maximum intrinsic width for the given Measurable and constraint height. */
    public static int maxIntrinsicWidth(BindingBase measurePolicy, LayoutScope layoutScope, Measurable measurable, int height) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, IntrinsicMode.Max, SizeDimension.Width, 1);
        long constraints = AppModule.createConstraints(0, height, 7);
        return measurePolicy.measure(new IntrinsicRequest(layoutScope, layoutScope.getLayoutDirection()), intrinsicSize, constraints).getWidth();
    }

    /** Computes the minimum intrinsic height for the given Measurable and constraint width. */
    public static int minIntrinsicHeight(BindingBase measurePolicy, LayoutScope layoutScope, Measurable measurable, int width) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, IntrinsicMode.Min, SizeDimension.Height, 1);
        long constraints = AppModule.createConstraints(width, 0, 13);
        return measurePolicy.measure(new IntrinsicRequest(layoutScope, layoutScope.getLayoutDirection()), intrinsicSize, constraints).getHeight();
    }

    /** Computes the minimum intrinsic width for the given Measurable and constraint height. */
    public static int minIntrinsicWidth(BindingBase measurePolicy, LayoutScope layoutScope, Measurable measurable, int height) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, IntrinsicMode.Min, SizeDimension.Width, 1);
        long constraints = AppModule.createConstraints(0, height, 7);
        return measurePolicy.measure(new IntrinsicRequest(layoutScope, layoutScope.getLayoutDirection()), intrinsicSize, constraints).getWidth();
    }

    // -------------------------------------------------------------------------
    // Intrinsic size measurement — MeasurePolicyList
    // -------------------------------------------------------------------------

    /** Computes the maximum intrinsic height using a MeasurePolicyList. */
    public static int maxIntrinsicHeightList(MeasurePolicyList measurePolicyList, MeasureScope measureScope, List list, int width) {
        // Children are wrapped in list order. An empty list passes an empty intrinsics list on to
        // the policy.
        ArrayList intrinsics = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) list.get(i);
            intrinsics.add(new IntrinsicSize(measurable, IntrinsicMinMax.Max, SizeAxis.Height, 0));
        }
        // The same width-in, height-out pattern applies as for a single Measurable.
        long constraints = AppModule.createConstraints(width, 0, 13);
        return measurePolicyList.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getHeight();
    }

    /** Computes the minimum intrinsic height using a MeasurePolicyList. */
    public static int minIntrinsicHeightList(MeasurePolicyList measurePolicyList, MeasureScope measureScope, List list, int width) {
        ArrayList intrinsics = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) list.get(i);
            intrinsics.add(new IntrinsicSize(measurable, IntrinsicMinMax.Min, SizeAxis.Height, 0));
        }
        long constraints = AppModule.createConstraints(width, 0, 13);
        return measurePolicyList.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getHeight();
    }

    /** Computes the maximum intrinsic width using a MeasurePolicyList. */
    public static int maxIntrinsicWidthList(MeasurePolicyList measurePolicyList, MeasureScope measureScope, List list, int height) {
        ArrayList intrinsics = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) list.get(i);
            intrinsics.add(new IntrinsicSize(measurable, IntrinsicMinMax.Max, SizeAxis.Width, 0));
        }
        long constraints = AppModule.createConstraints(0, height, 7);
        return measurePolicyList.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getWidth();
    }

    /** Computes the minimum intrinsic width using a MeasurePolicyList. */
    public static int minIntrinsicWidthList(MeasurePolicyList measurePolicyList, MeasureScope measureScope, List list, int height) {
        ArrayList intrinsics = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) list.get(i);
            intrinsics.add(new IntrinsicSize(measurable, IntrinsicMinMax.Min, SizeAxis.Width, 0));
        }
        long constraints = AppModule.createConstraints(0, height, 7);
        return measurePolicyList.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsics, constraints).getWidth();
    }

    // -------------------------------------------------------------------------
    // Intrinsic size measurement — ObjectRefContinuation
    // -------------------------------------------------------------------------

    /** Computes the maximum intrinsic height using an ObjectRefContinuation. */
    public static int maxIntrinsicHeightRow(ObjectRefContinuation rowContinuation, MeasureScope measureScope, Measurable measurable, int width) {
        // Same pattern, with the row types' own min/max and axis values.
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, MinMaxMode.Max, HeightWidthMode.Height, 2);
        long constraints = AppModule.createConstraints(width, 0, 13);
        return rowContinuation.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsicSize, constraints).getHeight();
    }

    /** Computes the maximum intrinsic width using an ObjectRefContinuation. */
    public static int maxIntrinsicWidthRow(ObjectRefContinuation rowContinuation, MeasureScope measureScope, Measurable measurable, int height) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, MinMaxMode.Max, HeightWidthMode.Width, 2);
        long constraints = AppModule.createConstraints(0, height, 7);
        return rowContinuation.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsicSize, constraints).getWidth();
    }

    /** Computes the minimum intrinsic height using an ObjectRefContinuation. */
    public static int minIntrinsicHeightRow(ObjectRefContinuation rowContinuation, MeasureScope measureScope, Measurable measurable, int width) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, MinMaxMode.Min, HeightWidthMode.Height, 2);
        long constraints = AppModule.createConstraints(width, 0, 13);
        return rowContinuation.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsicSize, constraints).getHeight();
    }

    /** Computes the minimum intrinsic width using an ObjectRefContinuation. */
    public static int minIntrinsicWidthRow(ObjectRefContinuation rowContinuation, MeasureScope measureScope, Measurable measurable, int height) {
        IntrinsicSize intrinsicSize = new IntrinsicSize(measurable, MinMaxMode.Min, HeightWidthMode.Width, 2);
        long constraints = AppModule.createConstraints(0, height, 7);
        return rowContinuation.measure(new IntrinsicRequest(measureScope, measureScope.getLayoutDirection()), intrinsicSize, constraints).getWidth();
    }

    // -------------------------------------------------------------------------
    // Dp to Px / Size conversions
    // -------------------------------------------------------------------------

    /** Converts a float dp value to an int px value; infinity maps to Integer.MAX_VALUE. */
    public static int toIntPx(Density density, float dp) {
        float px = density.dpToPx(dp);
        // Both infinities map to Integer.MAX_VALUE. NaN falls through, and Math.round gives 0.
        // Examples: 10.4 px gives 10, and 10.5 px gives 11.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /** Converts both components of a packed pixel size to dp; the unspecified value passes through. */
    public static long toPxSizeFromDp(long dpSize, Density density) {
        // The unspecified value is compared as the whole packed long and returned untouched. Any
        // other value has each half passed through pxToDp.
        if (dpSize != 9205357640488583168L) {
            return SizePacking.packFloatPair(density.pxToDp(PackedOffset.getWidth(dpSize)), density.pxToDp(PackedOffset.getHeight(dpSize)));
        }
        return 9205357640488583168L;
    }

    /** Converts both components of a packed dp size to px; the unspecified value passes through. */
    public static long dpSizeToPx(long dpSize, Density density) {
        // The unspecified value passes through. Otherwise each half goes through dpToPx and is
        // packed again.
        if (dpSize != 9205357640488583168L) {
            return ErrorMapper.packFloats(density.dpToPx(PackedSize.getWidth(dpSize)), density.dpToPx(PackedSize.getHeight(dpSize)));
        }
        return 9205357640488583168L;
    }

    // -------------------------------------------------------------------------
    // Modifier composition
    // -------------------------------------------------------------------------

    /**
     * Combines two modifiers. Returns a combined modifier if `after` is not the
     * companion object, otherwise returns `before`.
     */
    public static Modifier thenModifier(Modifier before, Modifier after) {
        // Identity comparison, and only after is tested. A companion before is still wrapped when
        // after is real.
        if (after != ModifierCompanion.INSTANCE) {
            return new CombinedModifier(before, after);
        }
        return before;
    }

    // -------------------------------------------------------------------------
    // Px <-> Sp conversions
    // -------------------------------------------------------------------------

    /** Converts a Sp TextUnit packed long value to Px float. */
    public static float toPxFromSp(long textUnit, Density density) {
        // The type tag must be the one the message calls Sp. Any other unit throws before the font
        // scale is read.
        if (!TextUnitKt.typeEquals(TextUnit.getType(textUnit), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float[] scales = FontScaleTable.scales;
        // Below a font scale of 1.03 the conversion is linear: 14 sp at scale 1.0 gives 14. From
        // 1.03 on, the table's curve for that scale is used, falling back to linear when there is
        // none. Only the font scale is applied here, not the density.
        if (density.getFontScale() >= 1.03F) {
            FontScaleCurve fontScaleCurve = FontScaleTable.forScale(density.getFontScale());
            float sp = TextUnit.getValue(textUnit);
            return fontScaleCurve == null ? density.getFontScale() * sp : fontScaleCurve.convertSpToDp(sp);
        }
        return TextUnit.getValue(textUnit) * density.getFontScale();
    }

    /** Converts a Sp TextUnit packed long value to Px float (alternative implementation). */
    public static float toPxFloatFromSp(long textUnit, Density density) {
        if (!TextUnitKt.typeEquals(TextUnit.getType(textUnit), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        // Both the font scale, through spToDp, and the density, through dpToPx, apply here.
        return density.dpToPx(density.spToDp(textUnit));
    }

    /** Converts a Px float value to Sp packed long TextUnit. */
    public static long packSpFromPx(Density density, float px) {
        float[] scales = FontScaleTable.scales;
        // This is the inverse of the scale step. In the linear case it divides by the font scale,
        // e.g. 28 / 2.0 gives 14 sp. From 1.03 the curve's inverse is used when present.
        if (density.getFontScale() >= 1.03F) {
            FontScaleCurve fontScaleCurve = FontScaleTable.forScale(density.getFontScale());
            return DimensionUtils.packTextUnit(fontScaleCurve != null ? fontScaleCurve.convertDpToSp(px) : px / density.getFontScale(), 4294967296L);
        }
        // A font scale of 0 gives infinity, or NaN when px is also 0.
        float sp = px / density.getFontScale();
        return DimensionUtils.packTextUnit(sp, 4294967296L);
    }

    // -------------------------------------------------------------------------
    // UI content injection
    // -------------------------------------------------------------------------

    /** Wraps the composable content and adds it to the host's registry. */
    public static void setComposableContent(ComposeHost composeHost, ComposableLambda composableLambda) {
        // getClass() makes a null host throw a NullPointerException before any wrapper is built.
        composeHost.getClass();
        ContentStub changedWrapper = new ContentStub(0, null);
        TypefaceLambda nestedWrapper = new TypefaceLambda(0, composableLambda);
        ComposableLambda contentWrapper =
                new ComposableLambda(-1010194746, nestedWrapper, true);
        ContentWrapper src = new ContentWrapper(null, changedWrapper, contentWrapper, 7);
        composeHost.registry.add(1, src);
    }

    // -------------------------------------------------------------------------
    // Miscellaneous helpers
    // -------------------------------------------------------------------------

    /** Returns (a - b) * c + d. */
    public static float lerpScale(float a, float b, float c, float d) {
        // Example: a 5, b 3, c 2, d 1 gives (5 − 3) × 2 + 1 = 5.
        return (a - b) * c + d;
    }

    /** Returns o_2.F(a) + b + c + d. */
    public static int hashInts(int a, int b, int c, int d) {
        // Plain int addition, so overflow wraps silently.
        return o_2.F(a) + b + c + d;
    }

    /** Adds the base to the value's hashCode and multiplies the sum by the factor. */
    public static int hashWithModifier(int base, int factor, ModifierValue mod) {
        // Example: hash 10, base 3, factor 31 gives (10 + 3) × 31 = 403. Overflow wraps.
        return (mod.hashCode() + base) * factor;
    }

    /** Adds the base to the string's hashCode and multiplies the sum by the factor. */
    public static int hashStringInt(String text, int base, int factor) {
        // A null text throws a NullPointerException. Overflow wraps, as with any int product.
        return (text.hashCode() + base) * factor;
    }

    /** Returns prefix + a + suffix + b. */
    public static String concatIntStringInt(int a, int b, String prefix, String suffix) {
        // Example: a 3, b 4, prefix "w=", suffix " h=" gives "w=3 h=4".
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }
}
