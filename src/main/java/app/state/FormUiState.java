/*
 * Immutable value that holds a form's title, type, submit text and per-field states, with
 * value-style equals, hashCode and toString. Equality compares the field list element by element
 * through ArrayList.equals. FormFieldState keeps Object's equals, so two states match only when
 * they hold the same field objects.
 */
package app.state;

import app.poll.model.FormType;
import app.state.FormFieldStates;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FormUiState {
    public final ArrayList<FormFieldState> fieldsState;
    public final FormType formType;
    public final String submitText;
    public final String title;

    public FormUiState(String title, FormType formType, String submitText, ArrayList<FormFieldState> fieldsState) {
        // Only formType is null-checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(formType, "formType");
        this.title = title;
        this.formType = formType;
        this.submitText = submitText;
        this.fieldsState = fieldsState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormUiState)) {
            return false;
        }
        FormUiState formUiState = (FormUiState) obj;
        // formType is compared by reference, while the strings and the list use equals.
        return this.title.equals(formUiState.title) && this.formType == formUiState.formType && this.submitText.equals(formUiState.submitText) && this.fieldsState.equals(formUiState.fieldsState);
    }

    @Override
    public final int hashCode() {
        // Folds title and then formType in with the factor 31, passes that running hash with
        // submitText to FormFieldStates.hashStringInt, then adds the list's hash.
        return FormFieldStates.hashStringInt(this.submitText, (this.formType.hashCode() + (this.title.hashCode() * 31)) * 31, 31) + this.fieldsState.hashCode();
    }

    @Override
    public final String toString() {
        return "FormUiState(title=" + this.title + ", formType=" + this.formType + ", submitText=" + this.submitText + ", fieldsState=" + this.fieldsState + ")";
    }
}
