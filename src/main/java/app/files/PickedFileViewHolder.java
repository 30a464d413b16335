/*
 * Row holder for one attached file that shows its upload state. bind switches on the UploadState
 * subclass: Progress, Payload, Failure or Pending. Every branch sets the error icon and text
 * visibility, the progress bar, the size text and the content alpha, so a recycled row carries
 * nothing over from its previous file. Any other state throws NoWhenBranchMatchedException. Taps
 * go to a ClickHandler built from this holder and the onFileTapped function.
 */
package app.files;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.customrecyclerview.ClickHandler;
import kotlin.jvm.functions.Function1;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import download.BaseFile;
import download.Failure;
import download.Payload;
import download.Pending;
import download.Progress;
import download.UploadState;
import ka.ListItemFileBinding;
import kotlin.NoWhenBranchMatchedException;

public final class PickedFileViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE;
    public final ListItemFileBinding binding;

    static {
        DEFAULT_VIEW_TYPE = 0;
    }

    public PickedFileViewHolder(ListItemFileBinding itemBinding, Function1 onFileTapped) {
        super(itemBinding.root);
        Intrinsics.checkNotNullParameter(onFileTapped, "onFileTapped");
        this.binding = itemBinding;
        itemBinding.root.setOnClickListener(new ClickHandler(5, this, onFileTapped));
    }

    public final void bind(FileUiState file, AttachmentViewModel viewModel) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        UploadState state = file.state;
        BaseFile baseFile = file.baseFile;
        View view = itemView;
        String fileSize = file.fileSize;
        if (state instanceof Progress) {
            // 4 (View.INVISIBLE) keeps the error text's space in the layout, while 8 (View.GONE)
            // removes the icon. The content is dimmed to 0.54 alpha during the upload.
            this.binding.errorTextView.setVisibility(4);
            this.binding.errorIconView.setVisibility(8);
            this.binding.contentView.setAlpha(0.54f);
            Progress progress = (Progress) state;
            LinearProgressIndicator linearProgressIndicator = this.binding.progressIndicator;
            // A negative percent means the total is unknown, so the bar runs indeterminate and the
            // size text shows only the file size.
            if (progress.percent < 0) {
                this.binding.sizeTextView.setText(fileSize);
                linearProgressIndicator.setProgress(0);
                linearProgressIndicator.setIndeterminate(true);
            } else {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                int i = progress.percent;
                // The uploaded bytes are estimated from the percent: 50% of a 2048-byte file is
                // 1024 bytes, shown as "1.00" plus KB. A missing base file counts as size 0.
                String strFormatFileSize = FileUtils.formatFileSize(context, (long) ((i / 100.0d) * (baseFile != null ? baseFile.getFileSize() : 0L)));
                // The string resource takes the uploaded amount and the total size text as its two
                // arguments.
                String uploadedSize = view.getContext().getString(StringIds.file_size_uploaded, strFormatFileSize, fileSize);
                this.binding.sizeTextView.setText(uploadedSize);
                linearProgressIndicator.setIndeterminate(false);
                linearProgressIndicator.setProgressCompat(i, true);
            }
            linearProgressIndicator.show();
            return;
        }
        if (state instanceof Payload) {
            this.binding.errorIconView.setVisibility(8);
            this.binding.sizeTextView.setText(fileSize);
            this.binding.errorTextView.setVisibility(4);
            this.binding.progressIndicator.hide();
            this.binding.contentView.setAlpha(1.0f);
            return;
        }
        if (state instanceof Failure) {
            this.binding.errorIconView.setVisibility(0);
            this.binding.sizeTextView.setText(fileSize);
            this.binding.progressIndicator.hide();
            this.binding.contentView.setAlpha(0.54f);
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // The message comes from the view model's formatting of the failure's error, using the
            // row's context for resources.
            String strFormatError = viewModel.formatError(context2, ((Failure) state).error);
            this.binding.errorTextView.setText(strFormatError);
            this.binding.errorTextView.setVisibility(0);
            return;
        }
        if (!(state instanceof Pending)) {
            throw new NoWhenBranchMatchedException();
        }
        this.binding.errorIconView.setVisibility(8);
        this.binding.sizeTextView.setText(fileSize);
        this.binding.errorTextView.setVisibility(4);
        this.binding.progressIndicator.hide();
        // A pending PickedFile is dimmed to 0.54, while any other pending file, including a null
        // base file, is shown at full opacity.
        this.binding.contentView.setAlpha(!(baseFile instanceof PickedFile) ? 1.0f : 0.54f);
    }
}
