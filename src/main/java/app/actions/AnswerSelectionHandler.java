package app.actions;

import answer.Answer;
import answer.MultipleChoiceAnswer;

import app.message.detail.UiCallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.poll.ui.PollUiUtils;

/**
 * Turns a click on one option into a MultipleChoiceAnswer and hands it to $onAnswer.
 */
public final class AnswerSelectionHandler implements Function2 {
    public final Answer $selectedAnswer;
    public final UiCallbackLambda $onAnswer;


    public AnswerSelectionHandler(Answer selectedAnswer, UiCallbackLambda onAnswer) {
        $selectedAnswer = selectedAnswer;
        $onAnswer = onAnswer;
    }


    @Override
    public final Object invoke(Object optionIndex, Object isSelected) {
        int optionIndex2 = (Integer) optionIndex;
        boolean isSelected2 = ((Boolean) isSelected).booleanValue();
        UiCallbackLambda $onAnswer = this.$onAnswer;
        Answer $selectedAnswer = this.$selectedAnswer;
        // With no earlier answer, the new answer is built from this option index alone and
        // isSelected is ignored.
        if ($selectedAnswer == null) {
            $onAnswer.invoke(new MultipleChoiceAnswer(dg.a_2.H(optionIndex2)));
        } else {
            // Otherwise the earlier answer must be a MultipleChoiceAnswer, or the cast throws.
            $onAnswer.invoke(PollUiUtils.toggleChoice((MultipleChoiceAnswer) $selectedAnswer, optionIndex2, isSelected2));
        }
        return Unit.INSTANCE;
    }
}
