/*
 * Stores the arguments of either a message form call or a single field input call, and repeats
 * that call when invoked with a Composer and an int. The form constructor sets kind 0 and the
 * field constructor sets kind 1; invoke sends any kind other than 0 to FieldInput. The untyped
 * fields hold different types depending on which constructor filled them, so each branch casts
 * them back to what its constructor stored.
 */
package app.message.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fields.FieldValue;
import app.fields.FormField;
import app.form.FormComposables;
import app.inputs.InputComposables;
import app.state.FormUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recomposition entry point for the form (kind 0) and for a single form field (kind 1).
 */
public final class FormContentLambda implements Function2 {
    /**
     * FormUiState for kind 0, FormField for kind 1.
     */
    public final Object state;
    /**
     * FieldChangeLambda for kind 0, FieldValue for kind 1.
     */
    public final Object handler;
    /**
     * ClickLambda for kind 0 but a String for kind 1.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * ProgressLambda for kind 0, DetailCallbackLambda for kind 1.
     */
    public final Function callback;

    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public FormContentLambda(
            FormField field, FieldValue value,
            String text, boolean isSubmitting,
            DetailCallbackLambda onChange, Modifier modifier, int i
    ) {
        this.kind = 1;
        this.state = field;
        this.handler = value;
        this.extra = text;
        this.flag = isSubmitting;
        this.callback = onChange;
        this.modifier = modifier;
        this.changed = i;
    }

    public FormContentLambda(
            FormUiState formState,
            FieldChangeLambda onFieldChange, boolean loading,
            ClickLambda onClick, ProgressLambda progress,
            Modifier modifier, int changed
    ) {
        this.kind = 0;
        this.state = formState;
        this.handler = onFieldChange;
        this.flag = loading;
        this.extra = onClick;
        this.callback = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, not just any Number, and its value is dropped;
        // the stored changed | 1 is forwarded through X instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                FormUiState formState = (FormUiState) this.state;
                Intrinsics.checkNotNullParameter(formState, "$formState");
                FieldChangeLambda onFieldChange = (FieldChangeLambda) this.handler;

                ClickLambda onClick = (ClickLambda) this.extra;
                ProgressLambda progress = (ProgressLambda) this.callback;
                int flags = s0.r_2.X(this.changed | 1);
                FormComposables.MessageForm(formState, onFieldChange, this.flag,
                        onClick, progress, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                FormField field = (FormField) this.state;
                // Only the field is checked for null; the value, the text and the callback are
                // passed as stored.
                Intrinsics.checkNotNullParameter(field, "$field");
                DetailCallbackLambda onChange = (DetailCallbackLambda) this.callback;
                int flags = s0.r_2.X(this.changed | 1);
                InputComposables.FieldInput(field, (FieldValue) this.handler,
                        (String) this.extra,
                        this.flag, onChange, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
