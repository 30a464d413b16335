/*
 * Recomposes one of four composable calls with a stored argument and stored changed flags, chosen
 * by kind.
 */
package app.course.ui;

public final class ParamContent implements ag.e_2 {

    public final int changed;
    public final int kind;
    public final Object arg;

    /**
     * arg must match the kind: an e1.o_2 for kinds 0 to 2 and an a1.c_2 otherwise, or the cast in
     * i throws ClassCastException.
     */
    public ParamContent(int changed, int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Flags come from the stored changed value with bit 1 forced on, passed through r_2.X.
        int flags = s0.r_2.X(this.changed | 1);
        switch (this.kind) {
            case 0:
                com.bumptech.glide.c_2.f((e1.o_2) this.arg, (s0.n_2) composerArg, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                com.bumptech.glide.c_2.b((e1.o_2) this.arg, (s0.n_2) composerArg, flags);
                return kotlin.Unit.INSTANCE;
            case 2:
                com.bumptech.glide.c_2.d((e1.o_2) this.arg, (s0.n_2) composerArg, flags);
                return kotlin.Unit.INSTANCE;
            default:
                com.bumptech.glide.d_2.b((a1.c_2) this.arg, (s0.n_2) composerArg, flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
