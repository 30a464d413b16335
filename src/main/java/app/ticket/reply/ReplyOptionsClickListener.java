/*
 * Handles a tap on an item of a reply's options dialog. The tapped index selects a ReplyAction
 * from the list the dialog was built from, so that list and the dialog's labels must share one
 * order. The action then copies the reply text, hands a resend to ReplyResendAction, or removes
 * the reply from the list.
 */
package app.ticket.reply;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;

import app.binding.CustomListBinding;
import com.example.customrecyclerview.ViewRunnable;


import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.example.customrecyclerview.RemoveEvent;

import java.util.ArrayList;

import kotlin.Unit;

public final class ReplyOptionsClickListener implements DialogInterface.OnClickListener {
    /**
     * Actions in the same order as the dialog rows; onClick indexes into this list directly.
     */
    public final ArrayList actions;
    public final TicketReplyFragment fragment;
    public final TicketReplyItemUiState reply;

    public ReplyOptionsClickListener(ArrayList actions, TicketReplyFragment fragment, TicketReplyItemUiState reply) {
        this.actions = actions;
        this.fragment = fragment;
        this.reply = reply;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.actions;
        TicketReplyFragment ticketReplyFragment = this.fragment;
        Intrinsics.checkNotNullParameter(ticketReplyFragment, "this$0");
        TicketReplyItemUiState replyItem = this.reply;
        ReplyAction replyAction = (ReplyAction) arrayList.get(i);
        switch (replyAction) {
            case COPY: {
                Activity activityL = ticketReplyFragment.getActivity();
                // Copies nothing when the fragment is detached or the clipboard service is not a
                // ClipboardManager; only a completed copy shows the short toast.
                if (activityL != null) {
                    String strA = "" + replyItem.text;
                    Intrinsics.checkNotNullParameter(strA, "input");
                    Object systemService = activityL.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Reply Text", strA));
                        Toast.makeText(ticketReplyFragment.getContext(), 2132017347, 0).show();
                    }
                }
                break;
            }
            case RESEND: {
                // ReplyResendAction receives the fragment and the reply; the return value of
                // runWithActivity is cast to Unit and not used.
                Unit unit = (Unit) UiHelpersKt.runWithActivity(ticketReplyFragment, new ReplyResendAction(ticketReplyFragment, replyItem));
                break;
            }
            case DELETE: {
                ListViewModel ticketViewModel = ticketReplyFragment.getTicketViewModel();
                // The removal is posted as an event for the list view model, and the binding is
                // read afterwards, which throws if the view was never created.
                ticketViewModel.postEvent(new RemoveEvent(replyItem));
                CustomListBinding customListBinding = ticketReplyFragment.binding;
                if (customListBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view = customListBinding.resultList;
                // The runnable is posted on the list view with a 100 ms delay, so it runs after
                // this click handler and the event post have returned.
                view.postDelayed(new ViewRunnable(2, view), 100L);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
