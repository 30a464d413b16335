/*
 * Holds the arguments of one ActionText call so that invoke can replay it with any composer it is
 * given, forwarding every captured value unchanged except the changed flags.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s0.r_2;

import widgets.ActionTextKt;

public final class AnswerTextComposable implements Function2 {
    public final String $text;
    public final boolean $enabled;
    public final Function0 $onDone;
    public final boolean $isReadOnly;
    public final e1.o_2 $modifier;
    public final boolean $singleLine;
    public final int $$changed;
    public final int $$default;


    public AnswerTextComposable(String text, boolean enabled, Function0 onDone, boolean isReadOnly, e1.o_2 modifier, boolean singleLine, int $changed, int $default) {
        $text = text;
        $enabled = enabled;
        $onDone = onDone;
        $isReadOnly = isReadOnly;
        $modifier = modifier;
        $singleLine = singleLine;
        $$changed = $changed;
        $$default = $default;
    }


    /**
     * The Integer argument is unboxed and then discarded. ActionText gets r_2.X of the captured
     * $$changed with bit 0 forced on (for example 4 becomes 5), plus $$default as given. A null
     * $text fails the Kotlin check before ActionText is reached.
     */
    @Override
    public final Object invoke(Object composer, Object $changed) {
        ((Integer) $changed).intValue();
        String $text = this.$text;
        Intrinsics.checkNotNullParameter($text, "$text");
        Function0 $onDone = this.$onDone;
        ActionTextKt.ActionText($text, $enabled, $onDone, $isReadOnly, $modifier, $singleLine, (s0.n_2) composer, r_2.X(1 | $$changed), $$default);
        return Unit.INSTANCE;
    }
}
