/*
 * Draws an upward chevron icon as a composable function that takes a composer and a change mask.
 * The first time it draws, it builds the vector image from one closed path and stores it in
 * IconCache.expandLess. Later calls reuse that cached image. When the composer is skipping, the
 * building and drawing are bypassed entirely.
 */
package app.message.detail;

import graphics.Colors;
import graphics.SolidBrush;

import icons.IconCache;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.IconComposables;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;

import vector.NullableValueContinuation;
import vector.PathClose;
import vector.PathLineTo;
import vector.PathMoveTo;
import vector.PathRelativeLineTo;
import vector.VectorBuilder;
import vector.VectorImage;

public final class ExpandLessIcon implements Function2 {
    public static final ExpandLessIcon INSTANCE = new ExpandLessIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ComposeContextImpl composerImpl;
        // The work is skipped only when the masked change flags equal 2 and the composer also
        // reports skipping; in every other case the icon is emitted.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && (composerImpl = (ComposeContextImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            VectorImage icon = IconCache.expandLess;
            if (icon == null) {
                // Builds the icon once and caches it.
                VectorBuilder builder = new VectorBuilder("Filled.ExpandLess", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFill = NullableValueContinuation.defaultValue;
                SolidBrush brush = new SolidBrush(Colors.black);
                ArrayList list = new ArrayList<>(32);
                // Traced on the 24 by 24 grid, the points run (12,8), (6,14), (7.41,15.41),
                // (12,10.83), (16.59,15.41) and (18,14), and the close returns to (12,8), which
                // gives a chevron pointing up.
                list.add(new PathMoveTo(12.0F, 8.0F));
                list.add(new PathRelativeLineTo(-6.0F, 6.0F));
                list.add(new PathRelativeLineTo(1.41F, 1.41F));
                list.add(new PathLineTo(12.0F, 10.83F));
                list.add(new PathRelativeLineTo(4.59F, 4.58F));
                list.add(new PathLineTo(18.0F, 14.0F));
                list.add(PathClose.INSTANCE);
                VectorBuilder.addPath(builder, list, brush);
                icon = builder.build();
                IconCache.expandLess = icon;
            }

            IconComposables.icon(icon, "", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
