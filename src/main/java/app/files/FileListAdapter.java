package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.customrecyclerview.ClickHandler;

/**
 * Rows are FileUiState items diffed with FILE_DIFF, so rows are matched by id and redrawn when
 * equals differs.
 */
public final class FileListAdapter extends ListAdapter {
    public final AttachmentViewModel viewModel;
    public final kotlin.jvm.functions.Function1              onFileTapped;

    public FileListAdapter(AttachmentViewModel attachmentViewModel, kotlin.jvm.functions.Function1 onFileTapped) {
        super(ItemDiffCallback.FILE_DIFF);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentViewModel, "viewModel");
        this.viewModel    = attachmentViewModel;
        this.onFileTapped = onFileTapped;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int holderType = PickedFileViewHolder.DEFAULT_VIEW_TYPE;
        kotlin.jvm.functions.Function1 callback = this.onFileTapped;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "onFileTapped");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        int bindingConstant = ka.a_2.O;
        DataBinderMapperImpl mapper = r4.d_2.a;
        ka.a_2 binding = (ka.a_2) r4.j.g(layoutInflaterFrom, LayoutIds.list_item_file, viewGroup, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PickedFileViewHolder(binding, callback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PickedFileViewHolder holder = (PickedFileViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        FileUiState fileUiState = (FileUiState) getCurrentList().get(i);
        // A null entry returns early, so a recycled holder keeps what it showed before.
        if (fileUiState == null) {
            return;
        }
        AttachmentViewModel attachmentViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentViewModel, "viewModel");
        ka.b_2 key = (ka.b_2) holder.binding;
        key.N = fileUiState;
        synchronized (key) {
            key.Q |= 1;
        }
        key.b(2);
        key.s();
        holder.binding.v(attachmentViewModel);
        holder.binding.e();
        // Runs after the binding calls above, with the same state and view model.
        holder.bind(fileUiState, attachmentViewModel);
        // A new listener replaces the one left from the holder's previous row.
        holder.binding.F.setOnClickListener(new ClickHandler(4, holder, attachmentViewModel));
    }

    /** Rebinds every row, so rows whose local file has gone show it again. */
    public final void replaceNotFoundFiles() {
        notifyItemRangeChanged(0, getItemCount());
    }
}
