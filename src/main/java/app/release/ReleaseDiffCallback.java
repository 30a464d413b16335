package app.release;

import androidx.recyclerview.widget.DiffUtil;

import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.ListItem;
import com.example.customrecyclerview.SeparatorItem;

/**
 * Change-history rows (case 2 of app.list.ListItemDiffCallback): a release row keeps its identity by
 * version number, a header only when equal; contents compare whole rows.
 */
public final class ReleaseDiffCallback extends DiffUtil.ItemCallback<ListItem> {

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        if (oldItem instanceof ItemData && newItem instanceof ItemData) {
            return ((ReleaseUiState) ((ItemData) oldItem).data).versionNumber
                    == ((ReleaseUiState) ((ItemData) newItem).data).versionNumber;
        }
        return oldItem instanceof SeparatorItem && newItem instanceof SeparatorItem && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        return oldItem.equals(newItem);
    }
}
