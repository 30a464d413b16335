/*
 * Shows FileUiState items in a RecyclerView list, with rows diffed by FILE_DIFF on their id and
 * their contents. Each row is a PickedFileViewHolder around a data-bound list_item_file layout.
 * Binding pushes the row's state and the shared AttachmentViewModel into the layout. It then lets
 * the holder do its own view work and wires the action button.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.customrecyclerview.ClickHandler;
import ka.ListItemFileBinding;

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
        int bindingConstant = ListItemFileBinding.DEFAULT_ID;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The row is inflated with attachToRoot set to false because RecyclerView attaches it
        // itself.
        ListItemFileBinding binding = (ListItemFileBinding) DataBindingUtil.inflate(layoutInflaterFrom, LayoutIds.list_item_file, viewGroup, false, mapper);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PickedFileViewHolder(binding, callback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PickedFileViewHolder holder = (PickedFileViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        FileUiState fileUiState = (FileUiState) getCurrentList().get(i);
        // A null entry leaves the reused holder showing whatever it was last bound to.
        if (fileUiState == null) {
            return;
        }
        AttachmentViewModel attachmentViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attachmentViewModel, "viewModel");
        ListItemFileBinding key = holder.binding;
        key.uiState = fileUiState;
        // Setting the field directly skips the binding's setter, so these lines mark the binding
        // dirty under its own lock and request a rebind by hand.
        synchronized (key) {
            key.dirtyFlags |= 1;
        }
        key.notifyPropertyChanged(2);
        key.requestRebind();
        holder.binding.setViewModel(attachmentViewModel);
        // Runs the pending bindings now instead of on the next frame, so the layout shows this
        // item before holder.bind and the click listener act on it.
        holder.binding.executePendingBindings();
        holder.bind(fileUiState, attachmentViewModel);
        holder.binding.actionButton.setOnClickListener(new ClickHandler(4, holder, attachmentViewModel));
    }

    /** Rebinds every row, so rows whose local file has gone show it again. */
    public final void replaceNotFoundFiles() {
        notifyItemRangeChanged(0, getItemCount());
    }
}
