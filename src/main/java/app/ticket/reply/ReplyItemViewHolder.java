/*
 * Binds one reply row in two passes. bind pushes the item and view model into the generated data
 * binding and applies it at once. bindAttachment then sets the row's icon, size text and progress
 * indicator by hand from the attachment's download state. The attachment logic follows
 * ReplyAttachmentViewHolder on other views and another icon, except that a finished download
 * without an existing local file always shows the generic icon.
 */
package app.ticket.reply;

import android.content.Context;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;

import app.binding.PlayerControlsBinding;
import app.binding.ReviewItemBindingImpl;

import app.files.FileOpenStrategy;
import app.files.FileOpener;
import app.files.FileUiState;
import app.files.FileUtils;

import app.ui2.UiHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.example.customrecyclerview.ItemViewHolder;

import download.DownloadInfo;
import download.DownloadState;
import download.Failure;
import download.Payload;
import download.Progress;
import download.Success;

import java.io.File;

/**
 * Holder for one reply row, bound from a TicketReplyItemUiState and the list view model.
 */
public final class ReplyItemViewHolder extends ItemViewHolder {

    /**
     * Generated binding; bind casts it to ReviewItemBindingImpl, so any other implementation fails
     * there with ClassCastException.
     */
    public final PlayerControlsBinding binding;

    public ReplyItemViewHolder(PlayerControlsBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
    }

    public final void bindAttachment(FileUiState fileState) {
        // Rows without an attachment hide the indicator with View.GONE and keep their icon and
        // text as they were.
        if (fileState == null) {
            this.binding.progressIndicator.setVisibility(8);
            return;
        }

        FileUiState fileUiState = fileState;
        String fileSizeInfo = fileUiState.fileSize;

        DownloadState downloadState = fileUiState.state;
        if (downloadState instanceof Progress) {
            this.binding.icon.setImageResource(2131230919);

            ImageView imageViewFileType = this.binding.icon;
            Intrinsics.checkNotNullExpressionValue(imageViewFileType, "imageViewFileType");
            // Top padding is 0 for the generic icon; type icons below get the dimension-resource
            // padding.
            UiHelpersKt.setPaddingTop(0, imageViewFileType);
            int progress = ((Progress) downloadState).percent;
            // A negative percent switches to indeterminate at 0 and shows the file size alone.
            if (progress < 0) {
                this.binding.artistText.setText(fileSizeInfo);
                this.binding.progressIndicator.setProgress(0);
                this.binding.progressIndicator.setIndeterminate(true);
            } else {
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                int progress2 = ((Progress) downloadState).percent;
                Object[] objArr = new Object[2];
                DownloadInfo downloadInfo = fileUiState.baseFile;
                // Downloaded size is percent/100 times the total bytes, truncated: 25 percent of
                // 4,000 bytes gives 1,000 bytes, formatted as the first argument beside the total
                // text. A missing baseFile makes the total 0.
                objArr[0] = FileUtils.formatFileSize(context, (long) ((progress2 / 100.0d) * (downloadInfo != null ? downloadInfo.getSizeBytes() : 0L)));
                objArr[1] = fileSizeInfo;
                String textSize = this.itemView.getContext().getString(2132017284, objArr);

                this.binding.artistText.setText(textSize);
                this.binding.progressIndicator.setIndeterminate(false);
                this.binding.progressIndicator.setProgressCompat(progress2, true);
            }
            // Both progress cases end with the indicator shown; the other states hide it.
            this.binding.progressIndicator.show();
        } else if (downloadState instanceof Payload) {
            this.binding.artistText.setText(fileSizeInfo);
            this.binding.progressIndicator.hide();
            ImageView imageViewFileType2 = this.binding.icon;
            imageViewFileType2.setImageResource(fileUiState.typeIcon);
            Intrinsics.checkNotNullExpressionValue(imageViewFileType2, "imageViewFileType");
            UiHelpersKt.setPaddingTop(this.itemView.getContext().getResources().getDimensionPixelSize(2131166006), imageViewFileType2);
        } else if (downloadState instanceof Failure) {
            this.binding.artistText.setText(fileSizeInfo);
            this.binding.progressIndicator.hide();
            ImageView imageViewFileType3 = this.binding.icon;
            imageViewFileType3.setImageResource(2131230919);
            Intrinsics.checkNotNullExpressionValue(imageViewFileType3, "imageViewFileType");
            UiHelpersKt.setPaddingTop(0, imageViewFileType3);
        } else if (downloadState instanceof Success) {
            this.binding.artistText.setText(fileSizeInfo);
            this.binding.progressIndicator.hide();
            // Only a FileOpener whose file is present in the app's files directory gets the type
            // icon; every other handler, or a missing file, reaches the generic icon below.
            FileOpenStrategy fileOperationHandler = fileUiState.getFileOperationHandler();
            FileOpener fileOpener = fileOperationHandler instanceof FileOpener ? (FileOpener) fileOperationHandler : null;
            ImageView imageViewFileType4 = this.binding.icon;
            if (fileOpener != null) {
                Context context2 = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                if (new File(context2.getFilesDir(), fileOpener.fileName).exists()) {
                    imageViewFileType4.setImageResource(fileUiState.typeIcon);
                    Intrinsics.checkNotNullExpressionValue(imageViewFileType4, "imageViewFileType");
                    UiHelpersKt.setPaddingTop(this.itemView.getContext().getResources().getDimensionPixelSize(2131166006), imageViewFileType4);
                    // The early return keeps the fallback from replacing the type icon.
                    return;
                }
            }
            imageViewFileType4.setImageResource(2131230919);
            Intrinsics.checkNotNullExpressionValue(imageViewFileType4, "imageViewFileType");
            UiHelpersKt.setPaddingTop(0, imageViewFileType4);
        } else {
            // Any DownloadState subtype beyond these four is rejected.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void bind(TicketReplyItemUiState ticketReplyItem, ListViewModel viewModel) {
        Intrinsics.checkNotNullParameter(ticketReplyItem, "ticketReplyItem");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        // The absolute adapter position, or RecyclerView.NO_POSITION (-1) when the holder is not
        // tied to an adapter item, is stored as the binding's selected position.
        Integer position = getAbsoluteAdapterPosition();
        ReviewItemBindingImpl bindingImpl = (ReviewItemBindingImpl) this.binding;
        bindingImpl.selectedPosition = position;
        // The dirty bit is set while holding the binding's monitor. Property 7 is then announced
        // and the whole binding invalidated, so the next execution re-evaluates every expression.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(7);
        bindingImpl.invalidateAll();
        // Models are set after invalidation, and executePendingBindings applies them now rather
        // than on a later frame, so the row shows this item before bind returns.
        this.binding.setStateModel(viewModel);
        this.binding.setItemModel(ticketReplyItem);
        this.binding.executePendingBindings();

        // Attachment views are set last, after the binding pass, so these manual values are what
        // this bind leaves on screen.
        bindAttachment(ticketReplyItem.attachment);
    }
}
