/*
 * Looks up the five child views of one reply row by id from its root, once, so the row holder's
 * binding can set sender, text, date and both review icons from these fields without searching
 * again.
 */
package app.ticket.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltetec.didgah.customerportal.R;

/**
 * The views of one list_item_ticket_reply row: sender, text, date and the like / dislike icons.
 */
public final class ReplyRowViews {
    public final View root;
    public final TextView senderView;
    public final TextView textView;
    public final TextView dateView;
    public final ImageView iconView;
    public final ImageView otherIconView;

    public ReplyRowViews(View root) {
        this.root = root;
        this.senderView = root.findViewById(R.id.reply_sender);
        this.textView = root.findViewById(R.id.reply_text);
        this.dateView = root.findViewById(R.id.reply_date);
        // iconView is the like icon and otherIconView the dislike icon.
        this.iconView = root.findViewById(R.id.reply_like);
        this.otherIconView = root.findViewById(R.id.reply_dislike);
    }
}
