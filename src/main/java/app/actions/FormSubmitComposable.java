/*
 * Captures the arguments of a SubmitButton call and replays them whenever invoked with a composer,
 * so the same button can be emitted again with identical inputs.
 */
package app.actions;

import form.SubmitButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s0.r_2;

import state.FormState;

public final class FormSubmitComposable implements Function2 {
    public final String $text;
    public final FormState $formState;
    public final Function0 $onDonePressed;
    public final e1.o_2 $modifier;
    public final boolean $enabled;
    public final int $$changed;


    public FormSubmitComposable(String text, FormState formState, Function0 onDonePressed, boolean enabled, e1.o_2 modifier, int $changed) {
        $text = text;
        $formState = formState;
        $onDonePressed = onDonePressed;
        $enabled = enabled;
        $modifier = modifier;
        $$changed = $changed;
    }


    /**
     * The Integer argument is ignored. $formState and $onDonePressed must be non-null or the
     * Kotlin check throws before SubmitButton runs, while $text and $modifier pass through
     * unchecked. The flags sent are r_2.X of $$changed with bit 0 set, e.g. 0 becomes 1.
     */
    @Override
    public final Object invoke(Object composer, Object $changed) {
        ((Integer) $changed).intValue();
        String $text = this.$text;
        FormState $formState = this.$formState;
        Intrinsics.checkNotNullParameter($formState, "$formState");
        Function0 $onDonePressed = this.$onDonePressed;
        Intrinsics.checkNotNullParameter($onDonePressed, "$onDonePressed");
        SubmitButtonKt.SubmitButton($text, $formState, $onDonePressed, $enabled, $modifier, (s0.n_2) composer, r_2.X(1 | $$changed));
        return Unit.INSTANCE;
    }
}
