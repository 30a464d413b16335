package app.files;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The attachment-row cases of com.example.customrecyclerview.ClickHandler: kind 4 is the row's
 * action button, which removes the file from the view model (cancelling its upload); kind 5 is a
 * tap on the row, handed to the row's callback. Both do nothing while the row has no file bound.
 */
public final class FileRowClickListener implements View.OnClickListener {
    public final int kind;
    public final PickedFileViewHolder holder;
    public final Object extra;

    public FileRowClickListener(int kind, PickedFileViewHolder holder, Object extra) {
        this.kind = kind;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        FileUiState file = holder.binding.uiState;
        if (file == null) {
            return;
        }
        if (kind == 4) {
            ((AttachmentViewModel) extra).removeFile(file);
        } else {
            ((Function1) extra).invoke(file);
        }
    }
}
