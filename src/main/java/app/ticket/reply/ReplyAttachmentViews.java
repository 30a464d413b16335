package app.ticket.reply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jaltetec.didgah.customerportal.R;

/**
 * The views of one list_item_ticket_reply_file row (a reply with a file), as
 * ReplyAttachmentViewHolder reads them: the reply's own views, and its file's type icon, name,
 * size (dateText, which shows the downloaded part while the file downloads) and progress.
 */
public final class ReplyAttachmentViews {
    public final View root;
    public final ReplyRowViews row;
    public final View fileView;
    public final ImageView imageViewFileType;
    public final TextView fileNameView;
    public final TextView dateText;
    public final CircularProgressIndicator progress;

    public ReplyAttachmentViews(View root) {
        this.root = root;
        this.row = new ReplyRowViews(root);
        this.fileView = root.findViewById(R.id.reply_file);
        this.imageViewFileType = root.findViewById(R.id.reply_file_icon);
        this.fileNameView = root.findViewById(R.id.reply_file_name);
        this.dateText = root.findViewById(R.id.reply_file_size);
        this.progress = root.findViewById(R.id.reply_file_progress);
    }

    public View getRoot() {
        return root;
    }
}
