/*
 * Composable body that passes the captured items to a list renderer chosen by kind:
 * ErrorMapper.itemList for kind 0, TimestampViews.itemList for any other kind, each with flags 8.
 */
package app.donut.screen;

import app.errors.ErrorMapper;
import app.timestamp.TimestampViews;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.q_2;

public final class ListContentLambda implements Function2 {
    public final int kind;
    public final ArrayList items;

    public ListContentLambda(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                s0.n_2 composer = (s0.n_2) composerArg;
                // Mask 11 is 1+2+8. Changed 2 gives 2 and bypasses drawing only when z() is true;
                // changed 3 gives 3 and always draws.
                if ((((Number) changedArg).intValue() & 11) != 2 || !((q_2) composer).z()) {
                    ErrorMapper.itemList(items, null, composer, 8);
                } else {
                    ((q_2) composer).N();
                }
                return Unit.INSTANCE;
            default:
                s0.n_2 otherComposer = (s0.n_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !((q_2) otherComposer).z()) {
                    TimestampViews.itemList(items, null, otherComposer, 8);
                } else {
                    ((q_2) otherComposer).N();
                }
                return Unit.INSTANCE;
        }
    }
}
