/*
 * Connects the change-history screen to the custom recycler view. SeparatorItem entries get header
 * view type 1 and a three-text header holder; every other item gets release type 0 and a
 * single-text row. Binding casts each item's data to the matching ui state, so separators must
 * carry a ReleaseHeaderItemUiState and ItemData rows a ReleaseUiState, or the cast throws.
 */
package app.release;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.SingleTextBinding;
import app.binding.ThreeTextBinding;

import com.example.customrecyclerview.CustomRecyclerViewListener;
import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ItemViewHolder;
import com.example.customrecyclerview.ListItem;
import com.example.customrecyclerview.SeparatorItem;
import com.jaltetec.didgah.customerportal.R;
import errors.ErrorMessages;
import com.jaltetec.didgah.customerportal.release.ChangesHistoryFragment;

/**
 * Rows of the change history: a header per release (date, version, "new" mark) and a row with its
 * change set. Retry and refresh load the releases again.
 */
public final class ChangesHistoryListListener implements CustomRecyclerViewListener {
    public static final int TYPE_RELEASE = 0;
    public static final int TYPE_HEADER = 1;

    public final ChangesHistoryFragment fragment;

    public ChangesHistoryListListener(ChangesHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_HEADER inflates a release row. That row layout's root must
        // be a TextView, since it is passed to the binding as its text view.
        if (viewType == TYPE_HEADER) {
            return new ReleaseHeaderViewHolder(new ThreeTextBinding(inflater.inflate(R.layout.list_item_release_header, parent, false)));
        }
        View row = inflater.inflate(R.layout.list_item_release, parent, false);
        return new ReleaseItemViewHolder(new SingleTextBinding(row, (TextView) row));
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, ListItem item) {
        if (holder instanceof ReleaseHeaderViewHolder) {
            ((ReleaseHeaderViewHolder) holder).bind((ReleaseHeaderItemUiState) ((SeparatorItem) item).data);
        } else if (holder instanceof ReleaseItemViewHolder) {
            SingleTextBinding binding = ((ReleaseItemViewHolder) holder).binding;
            binding.item = (ReleaseUiState) ((ItemData) item).data;
            // Flag bit 1 is set under the binding's own lock, which data binding uses to guard its
            // dirty flags, so the pending bindings that run next pick up the new item.
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            // Bound now, so a recycled row never shows the previous release.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public int getItemViewType(ListItem item) {
        // This must agree with createViewHolder: a separator maps to the header type, and
        // bindViewHolder then casts its holder and data back on that basis.
        return item instanceof SeparatorItem ? TYPE_HEADER : TYPE_RELEASE;
    }

    @Override
    public void onRefresh() {
        ((ChangesHistoryViewModel) fragment.changesViewModel.getValue()).loadChanges(fragment.requireActivity());
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    // The list shows the error view itself.
    @Override
    public void showError(Exception exception, boolean retryable) {
    }

    @Override
    public String getErrorMessage(Exception exception) {
        return ErrorMessages.getListErrorText(fragment, exception);
    }

    @Override
    public void onReset() {
    }
}
