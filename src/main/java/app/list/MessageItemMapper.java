/*
 * Per-row mapping step for the messages list. invoke wraps one MessageItem into a new instance
 * through create, and invokeSuspend turns it into an ItemData holding a MessageItemUiState.
 * Missing fields get defaults, and the row's selected flag is read from the view model's current
 * selection at mapping time.
 */
package app.list;

import com.example.customrecyclerview.ItemData;
import data.message.MessageItem;

import kotlin.jvm.internal.Intrinsics;

public final class MessageItemMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read only for its selection pair. Rows mapped before the selection changes keep their old
     * flag.
     */
    public final MessagesViewModel viewModel;
    /**
     * The MessageItem handed to create, consumed once by invokeSuspend.
     */
    public Object result;

    public MessageItemMapper(MessagesViewModel viewModel,
                             kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        MessageItemMapper reply = new MessageItemMapper(this.viewModel, completion);
        reply.result = value;
        return reply;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so the ItemData is returned synchronously.
        return ((MessageItemMapper) create((MessageItem)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        MessageItem message = (MessageItem)this.result;
        // The row is marked selected when its id matches selection.getSecond(), the id the view model keeps
        // for the selected row.
        boolean selected = Intrinsics.areEqual(message.id, this.viewModel.selection.getSecond());
        // A missing id becomes 0.
        Integer rawId = message.id;
        int id;
        if (rawId != null) {
            id = rawId.intValue();
        } else {
            id = 0;
        }

        String rawTitle = message.title;
        String title = "";
        if (rawTitle != null) {
            // Surrounding whitespace is trimmed. A null title becomes the empty string, so the UI
            // never receives null text.
            String trimmedTitle = kotlin.text.StringsKt.trim((CharSequence) rawTitle).toString();
            if (trimmedTitle != null) {
                title = trimmedTitle;
            }
        }

        String rawSummary = message.summary;
        String summary = "";
        if (rawSummary != null) {
            String trimmedSummary = kotlin.text.StringsKt.trim((CharSequence) rawSummary).toString();
            if (trimmedSummary != null) {
                summary = trimmedSummary;
            }
        }

        // A missing isNew flag reads as not new.
        Boolean rawIsNew = message.isNew;
        boolean isNew;
        if (rawIsNew != null) {
            isNew = rawIsNew.booleanValue();
        } else {
            isNew = false;
        }

        // The date stays nullable. ItemChangeFilter mode 0 reads this value when deciding on date
        // headers.
        Long date = message.date;
        MessageItemUiState uiState = new MessageItemUiState(id, title, summary, isNew, date, selected);
        return new ItemData(uiState);
    }
}
