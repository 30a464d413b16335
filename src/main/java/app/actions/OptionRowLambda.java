/*
 * Re-invokes the composable `com.bumptech.glide.e_2.g` with the captured selected flag, text and
 * modifier, so that it can be called again when recomposition restarts it.
 */
package app.actions;

import nf.q_2;

import s0.r_2;

public final class OptionRowLambda implements ag.e_2 {
    public final boolean $selected;
    public final String $text;
    public final e1.o_2 $modifier;
    public final int $$changed;

    public OptionRowLambda(boolean selected, String text, e1.o_2 modifier, int changed) {
        this.$selected = selected;
        this.$text = text;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * The incoming Integer is dereferenced only to fail fast on null; the flags actually passed on
     * come from the captured `$$changed`.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        s0.n_2 composer = (s0.n_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before `r_2.X` converts the flags. For example, a captured value of 6
        // becomes 7 before the call.
        int changed = r_2.X(this.$$changed | 1);
        String text = this.$text;
        e1.o_2 modifier = this.$modifier;
        com.bumptech.glide.e_2.g(this.$selected, text, modifier, composer, changed);
        return q_2.a;
    }
}
