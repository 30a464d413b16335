/*
 * Holds the row's views, each looked up by id once in the constructor, and a dirty mask in which
 * only bit 1 is used. invalidateAll sets that bit and requests a rebind. executeBindings then
 * takes and clears the mask under the lock and writes uiState's file name into nameTextView when
 * the bit was set. uiState is a public field with no setter, so a change to it shows only after
 * invalidateAll.
 */
package ka;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.files.AttachmentViewModel;
import app.files.FileUiState;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jaltetec.didgah.customerportal.R;

/**
 * Binding of list_item_file, an attachment row: the file's name is bound from uiState (dirty bit 1,
 * BR id 2); its size, progress and error are set by PickedFileViewHolder.bind.
 */
public final class ListItemFileBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final View root;
    public final View contentView;
    public final ImageView typeImageView;
    public final TextView nameTextView;
    public final TextView sizeTextView;
    public final ImageView errorIconView;
    public final ImageButton actionButton;
    public final LinearProgressIndicator progressIndicator;
    public final TextView errorTextView;

    public FileUiState uiState;
    public AttachmentViewModel viewModel;
    /**
     * Starts dirty, so the first executeBindings writes the name.
     */
    public long dirtyFlags = 1L;

    public ListItemFileBinding(View view) {
        super(null, view, 0);
        this.root = view;
        this.contentView = view.findViewById(R.id.file_row_content);
        this.typeImageView = view.findViewById(R.id.image_view_type);
        this.nameTextView = view.findViewById(R.id.text_view_name);
        this.sizeTextView = view.findViewById(R.id.text_view_size);
        this.errorIconView = view.findViewById(R.id.file_row_error_icon);
        this.actionButton = view.findViewById(R.id.button_action);
        this.progressIndicator = view.findViewById(R.id.progress_indicator);
        this.errorTextView = view.findViewById(R.id.text_view_error);
        // Clears any tag the layout gave the root before the data-binding base tags it with this
        // binding.
        view.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(AttachmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing the mask in one locked step keeps an invalidateAll that runs during
        // binding: its bit is set again and waits for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // A null uiState clears the name.
            nameTextView.setText(uiState != null ? uiState.fileName : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so data reaches this binding only through uiState and
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks the binding dirty.
        return false;
    }
}
