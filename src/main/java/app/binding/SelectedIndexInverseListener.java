package app.binding;

import androidx.databinding.InverseBindingListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui2.UiHelpersKt;

/**
 * Case 6 of TextInverseListener: writes the update dialog's dropdown position into the
 * SelectedIndexViewModel of its TextFieldScrollBinding.
 */
public final class SelectedIndexInverseListener implements InverseBindingListener {
    public final int id;
    public final TextFieldScrollBinding binding;

    public SelectedIndexInverseListener(int id, TextFieldScrollBinding binding) {
        this.id = id;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        int position = UiHelpersKt.getSelectedPosition(binding.dropdownField);
        if (binding.listModel != null) {
            ((MutableStateFlow) binding.listModel.selectedIndex).setValue(position);
        }
    }
}
