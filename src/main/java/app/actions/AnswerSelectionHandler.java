/*
 * Turns an (option index, selected flag) pair into a ChoiceAnswer and hands it to the captured
 * $onAnswer callback. With no current answer it starts a one-element answer; otherwise it toggles
 * the index within the current answer.
 */
package app.actions;

import app.poll.model.AnswerState;
import app.poll.model.ChoiceAnswer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.poll.ui.ChoiceSelection;

public final class AnswerSelectionHandler implements Function2 {
    public final AnswerState $selectedAnswer;
    public final Function1 $onAnswer;


    public AnswerSelectionHandler(AnswerState selectedAnswer, Function1 onAnswer) {
        $selectedAnswer = selectedAnswer;
        $onAnswer = onAnswer;
    }


    @Override
    public final Object invoke(Object optionIndex, Object isSelected) {
        int optionIndex2 = (Integer) optionIndex;
        boolean isSelected2 = ((Boolean) isSelected).booleanValue();
        Function1 $onAnswer = this.$onAnswer;
        AnswerState $selectedAnswer = this.$selectedAnswer;
        // With no current answer the flag is ignored and a set holding just the index is sent,
        // e.g. index 2 gives ChoiceAnswer({2}). Otherwise the state is cast to ChoiceAnswer, so
        // any other AnswerState subtype throws ClassCastException.
        if ($selectedAnswer == null) {
            $onAnswer.invoke(new ChoiceAnswer(kotlin.collections.SetsKt.setOf(optionIndex2)));
        } else {
            $onAnswer.invoke(ChoiceSelection.toggleChoice((ChoiceAnswer) $selectedAnswer, optionIndex2, isSelected2));
        }
        return Unit.INSTANCE;
    }
}
