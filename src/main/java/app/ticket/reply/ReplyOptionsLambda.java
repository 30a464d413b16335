/*
 * Builds and shows the options dialog for the reply at a list position, given an Activity. It
 * derives which ReplyActions apply from the reply's state and turns them into labels in the same
 * order. It then passes both the action list and the reply to ReplyOptionsClickListener, so a
 * tapped row maps back to its action by index.
 */
package app.ticket.reply;

import android.app.Activity;



import app.binding.CustomListBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ReplyOptionsLambda implements Function1 {
    public final TicketReplyFragment fragment;
    public final int position;

    public ReplyOptionsLambda(TicketReplyFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        TicketReplyFragment ticketReplyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ticketReplyFragment, "this$0");
        Intrinsics.checkNotNullParameter(activity, "activity");
        CustomListBinding customListBinding = ticketReplyFragment.binding;
        if (customListBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // The binding must exist, or the uninitialized-property error is thrown first; a null item
        // at the position ends the call with no dialog.
        TicketReplyItemUiState reply = (TicketReplyItemUiState) customListBinding.resultList.getItemAt(this.position);
        if (reply != null) {
            ListViewModel ticketViewModel = ticketReplyFragment.getTicketViewModel();
            ArrayList arrayList2 = new ArrayList();
            // Copy is offered only for replies without an attachment, and resend and delete only
            // after a failed send. A failed text reply gets [COPY, RESEND, DELETE]; a sent
            // attachment reply gets nothing.
            if (reply.attachment == null) {
                arrayList2.add(ReplyAction.COPY);
            }
            if (reply.status == SendStatus.SENDING_FAILED) {
                arrayList2.add(ReplyAction.RESEND);
                arrayList2.add(ReplyAction.DELETE);
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                ReplyAction action = (ReplyAction) it.next();
                int textRes;
                switch (action) {
                    case COPY:
                        textRes = 2132017570;
                        break;
                    case RESEND:
                        textRes = 2132017572;
                        break;
                    // The default branch covers DELETE, the only remaining action.
                    default:
                        textRes = 2132017571;
                        break;
                }
                arrayList3.add(ticketReplyFragment.getString(textRes));
            }
            String[] strArr = (String[]) arrayList3.toArray(new String[0]);
            // An empty action list shows no dialog at all.
            if (!arrayList2.isEmpty()) {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                ReplyOptionsClickListener replyOptionsClickListener = new ReplyOptionsClickListener(arrayList2, ticketReplyFragment, reply);
                MaterialAlertDialogBuilder params = dialogBuilder;
                params.setItems(strArr,
                        replyOptionsClickListener);
                dialogBuilder.create().show();
            }
        }
        // Always returns Unit, whether or not a dialog was shown.
        return Unit.INSTANCE;
    }
}
