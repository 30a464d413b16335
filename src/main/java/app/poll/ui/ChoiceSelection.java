package app.poll.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import app.poll.model.ChoiceAnswer;

/**
 * Option toggling of a multiple-choice answer (PollUiUtils' updateSelection, which sits in that
 * merged holder).
 */
public final class ChoiceSelection {
    private ChoiceSelection() {
    }

    /**
     * Returns a new answer and leaves the given one unchanged. Adding a present option or removing
     * an absent one changes nothing.
     */
    public static ChoiceAnswer toggleChoice(ChoiceAnswer answer, int option, boolean isSelected) {
        Set<Integer> selection = new LinkedHashSet<>(answer.selected);
        if (!isSelected) {
            selection.remove(option);
        } else {
            selection.add(option);
        }
        return new ChoiceAnswer(selection);
    }
}
