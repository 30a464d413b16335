/*
 * A no-argument click action that reports an option's id, together with the negation of
 * $isEnabled, to the $onAnswerSelected callback.
 */
package app.actions;

import app.poll.model.OptionModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickAction implements Function0 {
    public final Function2 $onAnswerSelected;
    public final OptionModel $option;
    public final boolean $isEnabled;


    public OptionClickAction(Function2 onAnswerSelected, OptionModel option, boolean isEnabled) {
        $onAnswerSelected = onAnswerSelected;
        $option = option;
        $isEnabled = isEnabled;
    }


    /**
     * Both captured values must be non-null or the checks throw. The flag sent is the opposite of
     * $isEnabled: an enabled option reports false and a disabled one reports true.
     */
    @Override
    public final Object invoke() {
        Function2 $onAnswerSelected = this.$onAnswerSelected;
        Intrinsics.checkNotNullParameter($onAnswerSelected, "$onAnswerSelected");
        OptionModel $option = this.$option;
        Intrinsics.checkNotNullParameter($option, "$option");
        $onAnswerSelected.invoke($option.id, !$isEnabled);
        return Unit.INSTANCE;
    }
}
