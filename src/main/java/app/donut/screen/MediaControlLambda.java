/*
 * Composable body that passes its stored int to android.support.v4.media.session.g_2.b. It calls
 * composer.N() instead when (changed & 11) is 2 and z() is true. TitledItemLambda creates it with
 * its index.
 */
package app.donut.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.q_2;

public final class MediaControlLambda implements Function2 {
    public final int value;

    public MediaControlLambda(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.n_2 composer = (s0.n_2) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !((q_2) composer).z()) {
            android.support.v4.media.session.g_2.b(this.value, 0, null, composer);
        } else {
            ((q_2) composer).N();
        }
        return Unit.INSTANCE;
    }
}
