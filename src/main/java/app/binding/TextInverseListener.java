package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui2.UiHelpersKt;

/**
 * Two-way listener of the text and dropdown bindings: 6 writes the dropdown position of
 * TextFieldScrollBinding into selectedIndex, 7 the password text of FormInputBinding into
 * inputText, 9 and 10 the username of the step-1 bindings into usernameFlow.
 */
public final class TextInverseListener implements InverseBindingListener {
    public final int id;
    public final Object binding;

    public TextInverseListener(int id, Object binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (id) {
            case 6: {
                TextFieldScrollBinding b = (TextFieldScrollBinding) binding;
                int position = UiHelpersKt.getSelectedPosition(b.dropdownField);
                if (b.listModel != null) {
                    ((MutableStateFlow) b.listModel.selectedIndex).setValue(position);
                }
                return;
            }
            case 7: {
                FormInputBinding b = (FormInputBinding) binding;
                String text = TextViewBindingAdapter.getTextString(b.inputField);
                if (b.viewModel != null) {
                    ((MutableStateFlow) b.viewModel.inputText).setValue(text);
                }
                return;
            }
            default: {
                InputFormBinding b = (InputFormBinding) binding;
                String text = TextViewBindingAdapter.getTextString(b.textInput);
                if (b.state != null) {
                    ((MutableStateFlow) b.state.usernameFlow).setValue(text);
                }
            }
        }
    }
}
