/*
 * Binds a reply attachment's download state onto a row's file-type icon, size text and progress
 * indicator. bindAttachment branches on the concrete DownloadState. While a download is in
 * progress, it shows the indicator and downloaded-versus-total text. On payload or success, it
 * shows the file's type icon with top padding. On failure, or on success with neither an existing
 * stored file nor a URI handler, it shows a generic icon without padding.
 */
package app.ticket.reply;

import android.content.Context;
import android.widget.ImageView;

import kotlin.NoWhenBranchMatchedException;



import app.files.FileOpenStrategy;
import app.files.FileOpener;
import app.files.FileUiState;
import app.files.FileUtils;
import app.files.UriOpenAction;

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

public final class ReplyAttachmentViewHolder extends ItemViewHolder {

    /**
     * Views of the attachment row; the holder's item view is its root.
     */
    public final ReplyAttachmentViews binding;

    public ReplyAttachmentViewHolder(ReplyAttachmentViews binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "getRoot(...)");
        this.binding = binding;
    }

    public final void bindAttachment(FileUiState fileState) {
        // A null state only hides the indicator with View.GONE and returns, leaving the icon and
        // text untouched.
        if (fileState == null) {
            this.binding.progress.setVisibility(8);
            return;
        }

        FileUiState fileUiState = fileState;
        // Preformatted total size text, used as the size label in every branch and as the second
        // format argument while downloading.
        String fileSizeInfo = fileUiState.fileSize;

        DownloadState download = fileUiState.state;
        if (download instanceof Progress) {
            this.binding.imageViewFileType.setImageResource(2131230920);
            ImageView imageViewFileType = this.binding.imageViewFileType;
            Intrinsics.checkNotNullExpressionValue(imageViewFileType, "imageViewFileType");
            // The generic icon sits flush, with top padding 0 here and on failure, while type
            // icons get the dimension-resource padding.
            UiHelpersKt.setPaddingTop(0, imageViewFileType);
            int progress = ((Progress) download).percent;
            // A negative percent means the progress is unknown. The indicator is reset to 0 and
            // set indeterminate, and the size text shows the file size alone.
            if (progress < 0) {
                this.binding.dateText.setText(fileSizeInfo);
                this.binding.progress.setProgress(0);
                this.binding.progress.setIndeterminate(true);
            } else {
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                int progress2 = ((Progress) download).percent;
                Object[] objArr = new Object[2];
                DownloadInfo downloadInfo = fileUiState.baseFile;
                // Downloaded bytes are the percent of the total, truncated to a long: 40 percent
                // of 2,000,000 bytes gives 800,000, which is formatted and shown beside the total
                // text. Without a baseFile the total counts as 0, so the first argument reads as
                // zero bytes.
                objArr[0] = FileUtils.formatFileSize(context, (long) ((progress2 / 100.0d) * (downloadInfo != null ? downloadInfo.getSizeBytes() : 0L)));
                objArr[1] = fileSizeInfo;
                String textSize = this.itemView.getContext().getString(2132017284, objArr);

                this.binding.dateText.setText(textSize);
                // Indeterminate mode is cleared before the determinate value is set, and the true
                // argument animates the move to the new percent.
                this.binding.progress.setIndeterminate(false);
                this.binding.progress.setProgressCompat(progress2, true);
            }
            // Shown in both progress cases; every other branch hides it.
            this.binding.progress.show();
        } else if (download instanceof Payload) {
            this.binding.dateText.setText(fileSizeInfo);
            this.binding.progress.hide();
            ImageView imageViewFileType2 = this.binding.imageViewFileType;
            imageViewFileType2.setImageResource(fileUiState.typeIcon);
            Intrinsics.checkNotNullExpressionValue(imageViewFileType2, "imageViewFileType");
            UiHelpersKt.setPaddingTop(this.itemView.getContext().getResources().getDimensionPixelSize(2131166006), imageViewFileType2);
        } else if (download instanceof Failure) {
            this.binding.dateText.setText(fileSizeInfo);
            this.binding.progress.hide();
            ImageView imageViewFileType3 = this.binding.imageViewFileType;
            imageViewFileType3.setImageResource(2131230920);
            Intrinsics.checkNotNullExpressionValue(imageViewFileType3, "imageViewFileType");
            UiHelpersKt.setPaddingTop(0, imageViewFileType3);
        } else if (download instanceof Success) {
            this.binding.dateText.setText(fileSizeInfo);
            this.binding.progress.hide();
            // The icon on success depends on the file handler: a FileOpener whose file exists
            // under the app's files directory gets the type icon, as does a UriOpenAction.
            FileOpenStrategy fileOperationHandler = fileUiState.getFileOperationHandler();

            FileOpener fileOpener = fileOperationHandler instanceof FileOpener ? (FileOpener) fileOperationHandler : null;
            ImageView imageViewFileType4 = this.binding.imageViewFileType;
            if (fileOpener != null) {
                Context context2 = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // This check runs on every bind, so a stored file that is no longer present sends
                // the row to the handler test below.
                if (new File(context2.getFilesDir(), fileOpener.fileName).exists()) {
                    imageViewFileType4.setImageResource(fileUiState.typeIcon);
                    Intrinsics.checkNotNullExpressionValue(imageViewFileType4, "imageViewFileType");
                    UiHelpersKt.setPaddingTop(this.itemView.getContext().getResources().getDimensionPixelSize(2131166006), imageViewFileType4);
                    // Returns early so the code below does not overwrite the type icon.
                    return;
                }
            }
            // Neither a stored local file nor a URI: fall back to the generic file icon
            if (!(fileUiState.getFileOperationHandler() instanceof UriOpenAction)) {
                imageViewFileType4.setImageResource(2131230920);
                Intrinsics.checkNotNullExpressionValue(imageViewFileType4, "imageViewFileType");
                UiHelpersKt.setPaddingTop(0, imageViewFileType4);
            } else {
                imageViewFileType4.setImageResource(fileUiState.typeIcon);
                Intrinsics.checkNotNullExpressionValue(imageViewFileType4, "imageViewFileType");
                UiHelpersKt.setPaddingTop(this.itemView.getContext().getResources().getDimensionPixelSize(2131166006), imageViewFileType4);
            }
        } else {
            // Reached for any DownloadState not among the four handled subtypes.
            throw new NoWhenBranchMatchedException();
        }
    }
}
