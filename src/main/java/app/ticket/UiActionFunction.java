/*
 * Packs several zero-argument callbacks into one class. kind picks the branch, target and argument
 * hold the two captured values, and invoke casts them to the types that branch expects. Some
 * branches return a newly built paging source or pager, made from a repository's or interceptor's
 * API handle plus a request. The other branches do a UI action and return Unit: reporting a chosen
 * option, setting an error flag, copying a ticket number to the clipboard, running a course
 * handler or attaching a view model.
 */
package app.ticket;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.fragment.app.FragmentActivity;

import app.binding.DrawerBindingBase;
import app.course.CoursesRequest;
import app.course.ui.CourseLoadHandler;
import app.course.ui.CourseUiState;
import app.course2.CoursePagingSource;
import app.message.AuthInterceptor;
import app.message.MessagePagingSource;
import app.notifications2.NotificationPagingSource;
import app.poll.model.OptionModel;
import app.poll.ui.OnOptionSelected;
import app.reply.TicketReplyItemsRequest;
import app.ticket2.TicketItemsRequest;
import app.ticket5.TicketItemsPager;
import app.ticket5.TicketRepository;
import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.MainActivity;

import data.message.MessageItemsRequest;

import kotlin.Unit;

import notifications.NotificationsRequest;

import androidx.compose.runtime.MutableState;

import ticket.satisfaction2.DetailViewModel;

public final class UiActionFunction implements kotlin.jvm.functions.Function0 {
    /**
     * Kinds 0 to 9 have their own branch. Any other value, negatives included, falls to the
     * default branch, which builds a TicketItemsPager.
     */
    public final int kind;
    /**
     * Stored as Object, so a value of the wrong type for the kind fails only when invoke casts it,
     * with a ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public UiActionFunction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                {
                    FormRepository formRepository = (FormRepository) obj2;
                    TicketReplyItemsRequest request = (TicketReplyItemsRequest) obj;
                    // A new source is created on every invocation, never reused.
                    return new TicketReplyPagingSource(formRepository.api, request);
                }
            case 1:
                {
                    OnOptionSelected onOptionSelected = (OnOptionSelected) obj2;
                    OptionModel option = (OptionModel) obj;
                    // A null option fails here, before the callback is reached.
                    Intrinsics.checkNotNullParameter(option, "$option");
                    onOptionSelected.m(option.id);
                    return unit;
                }
            case 2:
                {
                    kotlin.jvm.functions.Function0 onDonePressed = (kotlin.jvm.functions.Function0) obj2;
                    Intrinsics.checkNotNullParameter(onDonePressed, "$onDonePressed");
                    MutableState _showErrorMessage$delegate = (MutableState) obj;
                    Intrinsics.checkNotNullParameter(_showErrorMessage$delegate, "$showErrorMessage$delegate");
                    // The state must hold a non-null Boolean because it is unboxed here. It is
                    // switched to true only once and never back. onDonePressed runs on every call
                    // either way.
                    if (!(Boolean) _showErrorMessage$delegate.getValue()) {
                        _showErrorMessage$delegate.setValue(Boolean.TRUE);
                    }
                    onDonePressed.invoke();
                    return unit;
                }
            case 3:
                {
                    kotlin.jvm.functions.Function1 onAnswer = (kotlin.jvm.functions.Function1) obj2;
                    Intrinsics.checkNotNullParameter(onAnswer, "$onAnswer");
                    OptionModel option2 = (OptionModel) obj;
                    Intrinsics.checkNotNullParameter(option2, "$option");
                    onAnswer.invoke(option2.id);
                    return unit;
                }
            case 4:
                {
                    int i = MainActivity.DEFAULT_FLAG;
                    MainActivity this$0 = (MainActivity) obj2;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    String ticketNumber = (String) obj;
                    // If the clipboard service is missing or is not a ClipboardManager, nothing is
                    // copied, no snackbar appears, and Unit is still returned.
                    Object systemService = this$0.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        // The first argument is the clip's label and the ticket number is its
                        // text.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Ticket Number", ticketNumber));
                        int i2 = MainActivity.DEFAULT_FLAG;
                        DrawerBindingBase binding = this$0.binding;
                        // binding is a late-initialized property. If it is unset, the call throws,
                        // but only after the clip has already been placed on the clipboard.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpersKt.showMultilineSnackbar(this$0, 2132017596, binding.extendedFab);
                    }
                    return unit;
                }
            case 5:
                {
                    FormRepository formRepository = (FormRepository) obj2;
                    CoursesRequest request = (CoursesRequest) obj;
                    return new CoursePagingSource(formRepository.api, request);
                }
            case 6:
                {
                    ((CourseLoadHandler) obj2).invoke((CourseUiState) obj);
                    return unit;
                }
            case 7:
                {
                    AuthInterceptor this$02 = (AuthInterceptor) obj2;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    MessageItemsRequest messageItemsRequest = (MessageItemsRequest) obj;
                    Intrinsics.checkNotNullParameter(messageItemsRequest, "$messageItemsRequest");
                    // The interceptor is passed both as itself and through its appConfig.
                    return new MessagePagingSource(this$02, this$02.appConfig, messageItemsRequest);
                }
            case 8:
                {
                    AuthInterceptor this$03 = (AuthInterceptor) obj2;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    NotificationsRequest notificationsRequest = (NotificationsRequest) obj;
                    Intrinsics.checkNotNullParameter(notificationsRequest, "$notificationsRequest");
                    return new NotificationPagingSource(this$03, this$03.appConfig, notificationsRequest);
                }
            case 9:
                {
                    // The roles are reversed from the other branches here: argument is the
                    // activity and target is the DetailViewModel.
                    FragmentActivity fragmentActivity = (FragmentActivity) obj;
                    ((DetailViewModel) obj2).attach(fragmentActivity);
                    return unit;
                }
            default:
                {
                    TicketRepository this$04 = (TicketRepository) obj2;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    TicketItemsRequest ticketItemsRequest = (TicketItemsRequest) obj;
                    Intrinsics.checkNotNullParameter(ticketItemsRequest, "$ticketItemsRequest");
                    // The default branch builds the pager from the repository's API service and
                    // the captured request.
                    return new TicketItemsPager(this$04.getApiService(), ticketItemsRequest);
                }
        }
    }
}
