/*
 * Shows the bottom sheet's action items in a RecyclerView through a diffing ListAdapter, so a
 * newly submitted list only rebinds rows that changed. onCreateViewHolder picks a list or grid row
 * layout from the column count. onBindViewHolder fills the icon and title from an ActionItem and
 * wires the row's click to an ActionSheetCallbacks built around the holder.
 */
package app.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;
import app.files.ActionSheetCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter extends ListAdapter {
    /**
     * Fixed at construction. Values of 1 or less, including 0, choose the list row layout, and
     * anything higher chooses the grid row.
     */
    public final int columnCount;
    public final Function1 onFileTapped;

    public ActionAdapter(int i, Function1 onFileTapped) {
        super(ItemDiffCallback.ACTION_DIFF);
        this.columnCount = i;
        this.onFileTapped = onFileTapped;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder actionViewHolder, int i) {
        ActionViewHolder actionViewHolder2 = (ActionViewHolder) actionViewHolder;
        Intrinsics.checkNotNullParameter(actionViewHolder2, "actionViewHolder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ActionItem actionItem = (ActionItem) item;
        actionViewHolder2.iconView.setImageResource(actionItem.iconRes);
        actionViewHolder2.titleView.setText(actionItem.titleRes);
        actionViewHolder2.itemView.setOnClickListener(new ActionSheetCallbacks(10, actionViewHolder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.columnCount <= 1 ? LayoutIds.list_item_action_list : LayoutIds.list_item_action_grid, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Each holder gets an ActionSheetCallbacks built around this adapter as its listener.
        return new ActionViewHolder(view, new ActionSheetCallbacks(1, this));
    }
}
