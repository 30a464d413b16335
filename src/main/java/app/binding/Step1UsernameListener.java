package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way text binding of the step-1 form: writes the identifier text into the state's
 * usernameFlow (case 9 of TextInverseListener, whose other cases need bindings not yet built).
 */
public final class Step1UsernameListener implements InverseBindingListener {
    public final InputFormBinding binding;

    public Step1UsernameListener(InputFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.textInput);
        if (binding.state != null) {
            binding.state.usernameFlow.setValue(text);
        }
    }
}
