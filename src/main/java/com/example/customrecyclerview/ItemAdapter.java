/*
 * Adapter for a plain list of ListItem values, diffed with the supplied item callback. View type
 * lookup, holder creation and binding are all handed to the CustomRecyclerViewListener. It also
 * serves as an ItemSource, giving out the current list and bounds-checked single items. Holders
 * built through RowViewHolders.create must be ItemViewHolder instances, because binding casts
 * every holder to that type.
 */
package com.example.customrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> implements ItemSource {
    public final CustomRecyclerViewListener listener;

    public ItemAdapter(CustomRecyclerViewListener customRecyclerViewListener , DiffUtil.ItemCallback<ListItem> itemCallback) {
        super(itemCallback);

        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        Intrinsics.checkNotNullParameter(itemCallback, "itemCallback");
        this.listener = customRecyclerViewListener;
    }

    @Override
    public final ListItem getItem(int position) {
        // Returns null for any position outside 0 to getItemCount() - 1 instead of throwing.
        return position >= 0 && position < this.getItemCount() ? (ListItem) getCurrentList().get(position) : null;
    }

    @Override
    public final List getItems() {
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList;
    }

    @Override
    public final int getItemViewType(int position) {
        CustomRecyclerViewListener customRecyclerViewListener = this.listener;
        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        // An out-of-range position gives null from getItem, which is turned into a
        // NullPointerException with the message "Item not found". For example, asking for position
        // 5 in a five-item list throws.
        ListItem item = this.getItem(position);
        if (item == null) {
            throw new NullPointerException("Item not found");
        }
        return customRecyclerViewListener.getItemViewType(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return RowViewHolders.create(parent, viewType, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // The cast fails with a ClassCastException if a holder of another type reaches this
        // adapter.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // Indexes the current list directly, without the bounds check getItem has, so an
        // out-of-range position throws IndexOutOfBoundsException here.
        ListItem listItem = (ListItem) getCurrentList().get(position);
        CustomRecyclerViewListener customRecyclerViewListener = this.listener;
        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        customRecyclerViewListener.bindViewHolder(itemViewHolder, listItem);
    }

}
