/*
 * Copies one form field of a FileUploadBinding into the TicketSubmitUiState of its
 * TicketSubmitViewModel when data binding reports that the field changed. fieldIndex chooses the
 * field: 0 is the autocomplete field's selected position, 1 is the name field's text, and any
 * other value is the email field's text. Each value is written onto the flow's current state
 * object in place; nothing new is assigned to the MutableStateFlow.
 */
package app.binding;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.product.TicketSubmitUiState;
import app.product.TicketSubmitViewModel;
import app.ui2.UiHelpersKt;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Writes a changed form field back into the view model's current ticket state. */
public final class TextFieldSyncListener implements InverseBindingListener {
    /**
     * Fixed at construction; picks the branch that onChange takes.
     */
    public final int fieldIndex;
    /**
     * Views and viewModel are read through the FormBindingBase fields on each call, so whichever
     * view model is set at that moment receives the value.
     */
    public final FileUploadBinding binding;

    public TextFieldSyncListener(FileUploadBinding binding, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        // Each branch writes nothing if the view model, its uiState flow or the current value is
        // null, so edits made before a view model is set are dropped.
        switch (fieldIndex) {
            case 0:
                {
                    FormBindingBase formBinding = this.binding;
                    int position = UiHelpersKt.getSelectedPosition(formBinding.autoCompleteField);
                    TicketSubmitViewModel viewModel = formBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow uiStateFlow = viewModel.uiState;
                        if (uiStateFlow != null) {
                            TicketSubmitUiState value = (TicketSubmitUiState) uiStateFlow.getValue();
                            if (value != null) {
                                // Changes a field on the current state object; since the flow's
                                // value is not replaced, StateFlow collectors see no new emission
                                // for it.
                                value.selectedProductPosition = position;
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    FormBindingBase formBinding = this.binding;
                    String text = TextViewBindingAdapter.getTextString(formBinding.nameField);
                    TicketSubmitViewModel viewModel = formBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow uiStateFlow = viewModel.uiState;
                        if (uiStateFlow != null) {
                            TicketSubmitUiState value = (TicketSubmitUiState) uiStateFlow.getValue();
                            if (value != null) {
                                // Text from nameField is stored in title.
                                value.title = text;
                            }
                        }
                    }
                    return;
                }
            // Any index other than 0 and 1 comes here, so the text from emailField is stored in
            // description.
            default:
                {
                    FormBindingBase formBinding = this.binding;
                    String text = TextViewBindingAdapter.getTextString(formBinding.emailField);
                    TicketSubmitViewModel viewModel = formBinding.viewModel;
                    if (viewModel != null) {
                        MutableStateFlow uiStateFlow = viewModel.uiState;
                        if (uiStateFlow != null) {
                            TicketSubmitUiState value = (TicketSubmitUiState) uiStateFlow.getValue();
                            if (value != null) {
                                value.description = text;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
