/*
 * Supplies the bodies behind the four composable lambdas in ComposableLambdas, and h picks one by
 * kind. Kind 0 passes a value built from the item by androidx.compose.foundation.lazy.a_2.a to
 * c_2.b. Kind 1 calls c_2.f with null. Every other kind draws e0_2.b with eh.d_2.M(), then z2_2.b
 * with a resource string. Each body may instead end through N() on the composer when its changed
 * flags and z() allow it.
 */
package app.course.ui;

import b0.s1_2;

import p0.e0_2;
import p0.z2_2;

public final class ContentLambda implements ag.f_2 {

    public static final ContentLambda FIRST = new ContentLambda(0);
    public static final ContentLambda SECOND = new ContentLambda(1);
    public static final ContentLambda THIRD = new ContentLambda(2);
    public static final ContentLambda FOURTH = new ContentLambda(3);

    /**
     * Selects the branch in h; any value above 2 falls to the default branch.
     */
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                c0.c_2 item = (c0.c_2) scopeArg;
                s0.n_2 composer = (s0.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();

                // Skip recomposition when the scope is unchanged and the composer allows skipping
                int flags = (changed & 14) == 0
                        ? changed | (((s0.q_2) composer).f(item) ? 4 : 2)
                        : changed;
                // Worked example: changed 16 has no bits in 14, so f(item) decides. False gives
                // 16|2 = 18, which masks with 91 to 18 and may skip. True gives 20, which masks to
                // 16 and draws.
                if ((flags & 91) == 18) {
                    s0.q_2 composerImpl = (s0.q_2) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                com.bumptech.glide.c_2.b(androidx.compose.foundation.lazy.a_2.a(item), composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                c0.c_2 item2 = (c0.c_2) scopeArg;
                s0.n_2 composer2 = (s0.n_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();

                s0.q_2 composerImpl2 = (s0.q_2) composer2;
                // Draws unless changed masks with 81 to exactly 16 and z() is true. Changed 16 can
                // skip; changed 17 masks to 17 and draws.
                if ((changed2 & 81) != 16 || !composerImpl2.z()) {
                    com.bumptech.glide.c_2.f(null, composer2, 0);
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl2.N();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                s1_2 button = (s1_2) scopeArg;
                s0.n_2 composer3 = (s0.n_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();

                s0.q_2 composerImpl3 = (s0.q_2) composer3;
                if ((changed3 & 81) != 16 || !composerImpl3.z()) {
                    e0_2.b(eh.d_2.M(), null, null, 0L, composer3, 48, 12);
                    z2_2.b(com.bumptech.glide.e_2.O(composer3, 2132017573), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl3.N();
                return kotlin.Unit.INSTANCE;
            }
            // Reached by FOURTH and by any kind above 2. It makes the same calls as kind 2, so
            // THIRD and FOURTH render alike.
            default: {
                s1_2 button2 = (s1_2) scopeArg;
                s0.n_2 composer4 = (s0.n_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();

                s0.q_2 composerImpl4 = (s0.q_2) composer4;
                if ((changed4 & 81) != 16 || !composerImpl4.z()) {
                    e0_2.b(eh.d_2.M(), null, null, 0L, composer4, 48, 12);
                    z2_2.b(com.bumptech.glide.e_2.O(composer4, 2132017573), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    return kotlin.Unit.INSTANCE;
                }
                composerImpl4.N();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
