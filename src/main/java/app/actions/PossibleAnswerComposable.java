/*
 * Replays a PossibleAnswerView call with captured arguments each time a composer is supplied, so
 * the view can be emitted again with the same answer, state, callback, modifier and enabled flag.
 */
package app.actions;

import answer.MultipleChoiceAnswer;
import answer.PossibleAnswer;

import answerview.PossibleAnswerViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import s0.r_2;

public final class PossibleAnswerComposable implements Function2 {
    public final PossibleAnswer $possibleAnswer;
    public final MultipleChoiceAnswer $answerState;
    public final Function2 $onAnswerSelected;
    public final e1.o_2 $modifier;
    public final boolean $isEnabled;
    public final int $$changed;
    /**
     * Forwarded unmodified, unlike $$changed, which gets bit 0 set before it is passed on.
     */
    public final int $$default;


    public PossibleAnswerComposable(PossibleAnswer possibleAnswer, MultipleChoiceAnswer answerState, Function2 onAnswerSelected, e1.o_2 modifier, boolean isEnabled, int $changed, int $default) {
        $possibleAnswer = possibleAnswer;
        $answerState = answerState;
        $onAnswerSelected = onAnswerSelected;
        $modifier = modifier;
        $isEnabled = isEnabled;
        $$changed = $changed;
        $$default = $default;
    }


    /**
     * Only $possibleAnswer is null-checked; $answerState, $onAnswerSelected and $modifier are
     * forwarded as they are, even when null. For $$changed = 2, the value given to r_2.X is 3. The
     * Integer argument itself is discarded.
     */
    @Override
    public final Object invoke(Object composer, Object $changed) {
        ((Integer) $changed).intValue();
        PossibleAnswer $possibleAnswer = this.$possibleAnswer;
        Intrinsics.checkNotNullParameter($possibleAnswer, "$possibleAnswer");
        Function2 $onAnswerSelected = this.$onAnswerSelected;
        int changedFlags = r_2.X(1 | $$changed);
        e1.o_2 $modifier = this.$modifier;
        boolean $isEnabled = this.$isEnabled;
        int defaultFlags = $$default;
        PossibleAnswerViewKt.PossibleAnswerView($possibleAnswer, $answerState, $onAnswerSelected, $modifier, $isEnabled, (s0.n_2) composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
