/*
 * Replays one of two screen-level composable calls, depending on $r8$classId. Id 0 calls
 * SingleChoiceQuestion with a text, an answer list, the current answer and a callback. Any other
 * id calls com.bumptech.glide.d_2.a with a ListViewModel, an a2_2 host state and two item
 * callbacks. The three Object fields and $onAnswer change meaning with the id, and invoke casts
 * them to match.
 */
package app.actions;

import answer.SingleChoiceAnswer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import list.ItemActionCallback;
import list.ItemClickCallback;
import list.ListViewModel;

import p0.a2_2;

import question.QuestionKt;

import s0.r_2;

public final class ScreenComposable implements Function2 {
    /**
     * With 0, $text is read as a String, $answers as an ArrayList and $hostState as a
     * SingleChoiceAnswer. With any other value they are read as ListViewModel, a2_2 and
     * ItemClickCallback, and $onAnswer as an ItemActionCallback.
     */
    public final int $r8$classId;
    public final Object $text;
    public final Object $answers;
    public final Object $hostState;
    public final Function1 $onAnswer;
    public final e1.o_2 $modifier;
    public final int $$changed;


    /**
     * The caller must pass objects of the types the chosen id expects, because invoke casts
     * without checking and a mismatch throws ClassCastException.
     */
    public ScreenComposable(Object text, Object answers, Object hostState, Function1 onAnswer, e1.o_2 modifier, int $changed, int $r8$classId) {
        this.$r8$classId = $r8$classId;
        $text = text;
        $answers = answers;
        $hostState = hostState;
        $onAnswer = onAnswer;
        $modifier = modifier;
        $$changed = $changed;
    }


    @Override
    public final Object invoke(Object composer, Object $changed) {
        switch ($r8$classId) {
        case 0: {
            s0.n_2 $composer = (s0.n_2) composer;
            ((Integer) $changed).intValue();
            String $text = (String) this.$text;
            Function1 $onAnswer = this.$onAnswer;
            Intrinsics.checkNotNullParameter($onAnswer, "$onAnswer");
            // Both branches pass r_2.X of $$changed with bit 0 set, e.g. 8 becomes 9.
            int changedFlags = r_2.X(1 | $$changed);
            e1.o_2 $modifier = this.$modifier;
            QuestionKt.SingleChoiceQuestion($text, (ArrayList) $answers, (SingleChoiceAnswer) $hostState, $onAnswer, $modifier, $composer, changedFlags);
            return Unit.INSTANCE;
        }
        }
        s0.n_2 $composer = (s0.n_2) composer;
        ((Integer) $changed).intValue();
        ListViewModel viewModel = (ListViewModel) this.$text;
        // Only the view model and host state are null-checked here; the callbacks and modifier are
        // passed on as given.
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        a2_2 snackbarHostState = (a2_2) this.$answers;
        Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
        ItemClickCallback itemClick = (ItemClickCallback) this.$hostState;
        ItemActionCallback itemAction = (ItemActionCallback) this.$onAnswer;
        int changedFlags = r_2.X(1 | $$changed);
        com.bumptech.glide.d_2.a(viewModel, snackbarHostState, itemClick, itemAction, this.$modifier, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
