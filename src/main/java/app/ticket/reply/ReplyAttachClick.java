package app.ticket.reply;

import android.view.View;

import app.files.FileUtils;

/**
 * The reply screen's add-file button (its case of the merged click-handler group): shows the
 * add-file sheet (gallery, camera, file) under the tag the screen finds it by again after a
 * recreation; a picked file is sent as a reply.
 */
public final class ReplyAttachClick implements View.OnClickListener {
    public final TicketReplyFragment fragment;

    public ReplyAttachClick(TicketReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FileUtils.createActionSheet(0, fragment.addFileHandler, 0, 1, 2).show(fragment.getChildFragmentManager(), "tag_add_file_bottom_sheet_dialog");
    }
}
