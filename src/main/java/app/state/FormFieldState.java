/*
 * Holds one form field's answer and validation label as Compose snapshot state, so readers of
 * either are notified when it changes. The constructor picks a starting answer from the field's
 * type and stores it in inputState. It then computes label from the field's validation and that
 * answer, so a label exists before any input. Both states use structural equality, so setting a
 * value equal to the current one does not notify readers.
 */
package app.state;

import android.app.Application;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;

import app.poll.model.AnswerState;
import app.poll.model.ChoiceAnswer;
import app.poll.model.ChoiceFieldType;
import app.poll.model.FormField;
import app.poll.model.NumberAnswer;
import app.poll.model.NumberFieldType;
import app.poll.model.RatingAnswer;
import app.poll.model.RatingFieldType;
import app.poll.model.TextAnswer;
import app.poll.model.TextFieldType;
import app.poll.model.Validations;
import app.poll.model.FieldType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class FormFieldState {
    public final FormField formField;
    public final MutableState inputState;
    public final MutableState label;

    public FormFieldState(FormField formField, Application application) {
        Intrinsics.checkNotNullParameter(formField, "formField");
        this.formField = formField;
        // One structural-equality policy is shared by both states.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        this.inputState = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(null, policy);
        this.label = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(null, policy);
        FieldType fieldType = formField.getType();
        // Initial answer depends on the kind of field
        AnswerState initialAnswer;
        // Text starts empty, number at -1, choice as an empty set and rating as RatingAnswer(3,
        // 0.0f); any other field type throws NoWhenBranchMatchedException.
        if (fieldType instanceof TextFieldType) {
            initialAnswer = new TextAnswer("");
        } else if (fieldType instanceof NumberFieldType) {
            initialAnswer = new NumberAnswer(-1);
        } else if (fieldType instanceof ChoiceFieldType) {
            initialAnswer = new ChoiceAnswer(SetsKt.emptySet());
        } else {
            if (!(fieldType instanceof RatingFieldType)) {
                throw new NoWhenBranchMatchedException();
            }
            initialAnswer = new RatingAnswer(3, 0.0f);
        }
        // The answer must be stored before the next line, which reads it back through
        // getInputState to build the label.
        this.inputState.setValue(initialAnswer);
        this.label.setValue(FormFieldStates.validationMessage(this.formField.getValidation(), application, getInputState()));
    }

    public final AnswerState getInputState() {
        // Casts the held snapshot value to AnswerState; after construction it holds the
        // type-specific starting answer.
        return (AnswerState) this.inputState.getValue();
    }
}
