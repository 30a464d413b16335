package app.state;

import android.app.Application;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.fragment.app.c0_2;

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
import app.poll.ui.PollUiUtils;
import app.util2.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import of.u_2;

import s0.r_2;
import s0.u0_2;

/**
 * Holds one form field with its current answer and the validation label shown for it.
 */
public final class FormFieldState {
    public final FormField formField;
    public final ParcelableSnapshotMutableState inputState;
    public final ParcelableSnapshotMutableState label;

    public FormFieldState(FormField formField, Application application) {
        Intrinsics.checkNotNullParameter(formField, "formField");
        this.formField = formField;
        u0_2 policy = u0_2.v;
        this.inputState = r_2.M(null, policy);
        this.label = r_2.M(null, policy);
        CommonUtils fieldType = formField.type;
        // Initial answer depends on the kind of field
        AnswerState initialAnswer;
        // Starting answers are fixed per type: empty text, number -1, choice u_2.q, rating 3 with
        // 0.0f. Any other field type throws c0_2.
        if (fieldType instanceof TextFieldType) {
            initialAnswer = new TextAnswer("");
        } else if (fieldType instanceof NumberFieldType) {
            initialAnswer = new NumberAnswer(-1);
        } else if (fieldType instanceof ChoiceFieldType) {
            initialAnswer = new ChoiceAnswer(u_2.q);
        } else {
            if (!(fieldType instanceof RatingFieldType)) {
                throw new c0_2();
            }
            initialAnswer = new RatingAnswer(3, 0.0f);
        }
        // The answer must be set before the label, because the label is built from
        // getInputState(); reversed, it would be built from null. The label is computed only here.
        this.inputState.setValue(initialAnswer);
        this.label.setValue(PollUiUtils.getValidationMessage(this.formField.validation, application, getInputState()));
    }

    public final AnswerState getInputState() {
        return (AnswerState) this.inputState.getValue();
    }
}
