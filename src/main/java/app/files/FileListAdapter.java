package app.files;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.e2;
import androidx.recyclerview.widget.o0_2;

import com.example.customrecyclerview.ClickHandler;

/**
 * Rows are FileUiState items diffed with FILE_DIFF, so rows are matched by id and redrawn when
 * equals differs.
 */
public final class FileListAdapter extends o0_2 {
    public final AttachmentViewModel viewModel;
    public final ea.a_2              onFileTapped;

    public FileListAdapter(AttachmentViewModel attachmentViewModel, ea.a_2 onFileTapped) {
        bg.l_2.g(attachmentViewModel, "viewModel");
        super(ItemDiffCallback.FILE_DIFF);
        this.viewModel    = attachmentViewModel;
        this.onFileTapped = onFileTapped;
    }

    @Override
    public final e2 o(ViewGroup viewGroup, int i) {
        bg.l_2.g(viewGroup, "parent");
        int holderType = PickedFileViewHolder.DEFAULT_VIEW_TYPE;
        ea.a_2 callback = this.onFileTapped;
        bg.l_2.g(callback, "onFileTapped");
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        int bindingConstant = ka.a_2.O;
        DataBinderMapperImpl mapper = r4.d_2.a;
        ka.a_2 binding = (ka.a_2) r4.j.g(layoutInflaterFrom, LayoutIds.list_item_file, viewGroup, false, null);
        bg.l_2.f(binding, "inflate(...)");
        return new PickedFileViewHolder(binding, callback);
    }

    @Override
    public final void n(e2 viewHolder, int i) {
        PickedFileViewHolder holder = (PickedFileViewHolder) viewHolder;
        bg.l_2.g(holder, "holder");
        FileUiState fileUiState = (FileUiState) this.d.f.get(i);
        // A null entry returns early, so a recycled holder keeps what it showed before.
        if (fileUiState == null) {
            return;
        }
        AttachmentViewModel attachmentViewModel = this.viewModel;
        bg.l_2.g(attachmentViewModel, "viewModel");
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
}
