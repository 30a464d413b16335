/*
 * One click listener shared by many views. It picks its action by the kind number given at
 * construction and casts the stored target to the type that action needs. The actions include
 * ticket submission, pin entry focus, a date picker, text field end icons, a clipboard copy, an
 * add-file sheet and plain callback forwarding. Kinds 0 to 12 each have their own branch, and a
 * target of the wrong type for its kind fails with ClassCastException only when the view is
 * clicked.
 */
package app.product;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import app.auth2.Step1ClickHandler;
import app.binding.BaseContentBinding;
import app.files.ActionViewHolder;
import app.files.CameraFileFragment;
import app.files.FileChooserLauncher;
import app.files.FileUiState;
import app.files.FileUtils;
import app.ticket.UiActionFunction;
import app.ticket.reply.TicketReplyFragment;
import app.ui2.FailureResult;
import app.ui2.ResourceMessageException;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.R;
import com.jaltetec.didgah.customerportal.ticket.filter.TicketFilterFragment;
import com.jaltetec.didgah.customerportal.ticket.submit.TicketSubmitFragment;
import com.jaltetec.didgah.customerportal.user.account.otp.AuthOtpFragment;
import com.jaltetec.didgah.customerportal.user.account.step1.Step1AuthenticationFragment;
import com.goodiebag.pinview.PinView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import download.Payload;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import l1.s_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ticket.satisfaction2.SatisfactionFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        Object $target = target;
        switch (kind) {
            case 0 -> {
                TicketSubmitFragment fragment = (TicketSubmitFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The keyboard is hidden before the loading check, so it is hidden even when the
                // click is then ignored.
                UiHelpersKt.hideKeyboardInFragment(fragment);
                TicketSubmitViewModel viewModel = fragment.getViewModel();
                MutableStateFlow uiState = viewModel.uiState;
                // Clicks made while a submission is loading are ignored, so a second tap cannot
                // start a second submission.
                if (!((TicketSubmitUiState) uiState.getValue()).loading) {
                    TicketSubmitUiState state = (TicketSubmitUiState) uiState.getValue();
                    Intrinsics.checkNotNullParameter(state, "<this>");
                    boolean titleBlank = kotlin.text.StringsKt.isBlank(state.title);
                    MutableStateFlow mutableUiState = viewModel.mutableUiState;
                    // Submission goes ahead only when isBlank holds for neither title nor
                    // description and a product other than position 0 is chosen. Otherwise the
                    // error flags are set.
                    if (!titleBlank && !kotlin.text.StringsKt.isBlank(state.description) && state.selectedProductPosition != 0) {
                        // Only the first item of the file list is checked. An empty list gives
                        // null, and submission then goes ahead with no attachment.
                        FileUiState fileUiState = (FileUiState) kotlin.collections.CollectionsKt.firstOrNull((List) viewModel.items.getValue());
                        // A first file whose state is not a Payload blocks submission and records
                        // a FailureResult built from a ResourceMessageException instead of
                        // starting the request.
                        if (fileUiState != null && !(fileUiState.state instanceof Payload)) {
                            Object old;
                            // The empty loop repeats until the call on mutableUiState returns
                            // true; each pass reads the current value again and builds the copy
                            // from it.
                            while (!mutableUiState.j(old = mutableUiState.getValue(),
                                    TicketSubmitUiState.copy((TicketSubmitUiState) old, false, false, false, false, null,
                                            new FailureResult(new ResourceMessageException(), null, 6), 143))) {
                            }
                        } else {
                            Object old;
                            // Reached when there is no file or the first file is a Payload. The
                            // state is updated with the same retry loop before the submission
                            // coroutine is launched.
                            while (!mutableUiState.j(old = mutableUiState.getValue(),
                                    TicketSubmitUiState.copy((TicketSubmitUiState) old, true, false, false, false, null, null, 142))) {
                            }
                            // SubmitReviewAction runs in the view model's scope, so its lifetime
                            // follows the view model rather than the fragment's view; fileUiState
                            // may be null here.
                            kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2) (scope, c) -> new SubmitReviewAction(viewModel, fileUiState).invoke((kotlin.coroutines.Continuation) c), 3, null);
                        }
                    } else {
                        Object old;
                        TicketSubmitUiState current;
                        boolean currentTitleBlank;
                        boolean currentDescriptionBlank;
                        // For invalid input, each pass reads the state again and recomputes the
                        // blank checks from that same value, so the error flags match the state
                        // being replaced. The three flags mark a blank title, product position 0
                        // and a blank description; for example, a filled title, a blank
                        // description and position 2 give false, false and true.
                        do {
                            old = mutableUiState.getValue();
                            current = (TicketSubmitUiState) old;
                            currentTitleBlank = kotlin.text.StringsKt.isBlank(current.title);
                            currentDescriptionBlank = kotlin.text.StringsKt.isBlank(current.description);
                        } while (!mutableUiState.j(old, TicketSubmitUiState.copy(current, false, currentTitleBlank,
                                current.selectedProductPosition == 0, currentDescriptionBlank, null, null, 143)));
                    }
                }
            }
            case 1 -> {
                // Runs the stored ValueProvider and discards whatever it returns.
                ValueProvider $retry = (ValueProvider) $target;
                Intrinsics.checkNotNullParameter($retry, "$retry");
                $retry.invoke();
            }
            case 2 -> {
                PinView pinView = (PinView) $target;
                // Focuses the first empty field in r, and when E is true also toggles the soft
                // keyboard for it; in both cases the loop stops at that first empty field.
                ArrayList<EditText> arrayList = pinView.r;
                boolean foundEmpty = false;
                for (EditText editText : arrayList) {
                    if (editText.length() != 0) continue;
                    foundEmpty = true;
                    editText.requestFocus();
                    if (!pinView.E) break;
                    ((InputMethodManager) pinView.getContext().getSystemService("input_method")).toggleSoftInput(2, 1);
                    break;
                }
                // No empty field: focus the last one
                if (!foundEmpty && arrayList.size() > 0) {
                    ((EditText) s_2.q(1, arrayList)).requestFocus();
                }
                // G, when set, is called after focus has moved, with the PinView as the clicked
                // view.
                View.OnClickListener onClickListener = pinView.G;
                if (onClickListener != null) {
                    onClickListener.onClick(pinView);
                }
            }
            case 3 -> {
                MaterialDatePicker dialog = (MaterialDatePicker) $target;
                dialog.e1.setEnabled(dialog.g0().r());
                dialog.c1.toggle();
                // R0 flips between 1 and 0, and any value other than 1 becomes 1: 1 gives 0, while
                // 0 or 2 give 1.
                dialog.R0 = dialog.R0 == 1 ? 0 : 1;
                dialog.k0(dialog.c1);
                dialog.j0();
            }
            case 4 -> {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) $target;
                EditText editText = delegate.i;
                // With no EditText attached the click does nothing, and q is not called.
                if (editText == null) return;
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                delegate.q();
            }
            case 5 -> {
                com.google.android.material.textfield.h delegate = (com.google.android.material.textfield.h) $target;
                delegate.u();
            }
            case 6 -> {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) $target;
                TextView textView = delegate.f;
                if (textView == null) return;
                // The selection end is read before the switch and restored after it. It is -1 when
                // the view has no selection, and the n >= 0 check then skips the restore.
                int n = textView.getSelectionEnd();
                TextView textView2 = delegate.f;
                // Switches between showing and masking the text: a password transformation is
                // removed, and any other transformation, including none, is replaced with the
                // password one.
                if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    delegate.f.setTransformationMethod(null);
                } else {
                    delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (n >= 0) {
                    delegate.f.setSelection(n);
                }
                delegate.q();
            }
            case 7 -> {
                Fragment fragment = (AuthOtpFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // A fragment that is no longer attached has no activity, and then the click does
                // nothing.
                if (activity != null) {
                    d.t_2 dispatcher = activity.j();
                    if (dispatcher != null) {
                        dispatcher.b();
                    }
                }
            }
            case 8 -> {
                Step1AuthenticationFragment fragment = (Step1AuthenticationFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UiHelpersKt.hideKeyboardInFragment(fragment);
                UiHelpersKt.runWithActivity(fragment, new Step1ClickHandler(fragment, 1));
            }
            case 9 -> {
                UiActionFunction $callback = (UiActionFunction) $target;
                $callback.invoke();
            }
            case 10 -> {
                ActionViewHolder holder = (ActionViewHolder) $target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The position is a nullable Integer and is passed to the listener unchanged, null
                // included.
                Integer position = holder.getActionPosition();
                holder.listener.invoke(position);
            }
            case 11 -> {
                SatisfactionFragment fragment = (SatisfactionFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity == null) return;
                BaseContentBinding baseContentBinding = fragment.binding;
                // A binding that is not yet set throws UninitializedPropertyAccessException, so
                // the throw null that follows is never reached.
                if (baseContentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = baseContentBinding.ticketNumber.getText().toString();
                Intrinsics.checkNotNullParameter(text, "input");
                // The clipboard service is used only if it really is a ClipboardManager; otherwise
                // nothing is copied and no snackbar appears.
                Object object = activity.getSystemService("clipboard");
                ClipboardManager clipboardManager = object instanceof ClipboardManager ? (ClipboardManager) object : null;
                if (clipboardManager != null) {
                    // The text becomes the primary clip under the label Ticket Number, and the
                    // snackbar is shown only after setPrimaryClip returns.
                    ClipData clipData = ClipData.newPlainText("Ticket Number", text);
                    clipboardManager.setPrimaryClip(clipData);
                    UiHelpersKt.showSnackbarFromResource(R.string.ticket_number_copied_message, fragment);
                }
            }
            case 12 -> {
                TicketReplyFragment fragment = (TicketReplyFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String tempFileName = CameraFileFragment.tempFileName;
                FileChooserLauncher fileChooserLauncher = fragment.addFileHandler;
                // addFileHandler must be set before this click; otherwise the same uninitialized
                // property exception is thrown.
                if (fileChooserLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("addFileHandler");
                    throw null;
                }
                // The sheet is created from fileChooserLauncher and passed to f0 together with the
                // fragment's m() and the tag tag_add_file_bottom_sheet_dialog.
                FileUtils.createActionSheet$default(0, fileChooserLauncher, 0, 1, 2).f0(fragment.m(), "tag_add_file_bottom_sheet_dialog");
            }
            default -> {
                // Every kind outside 0 to 12 ends up here, casts the target to
                // TicketFilterFragment and calls b0 with two false arguments.
                DialogFragment fragment = (TicketFilterFragment) $target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.b0(false, false);
            }
        }
    }
}
