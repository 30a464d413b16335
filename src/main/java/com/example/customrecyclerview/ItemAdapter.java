package com.example.customrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.e2;
import androidx.recyclerview.widget.o0_2;

import bg.Intrinsics;

import dg.ViewHolderCreator;

import java.util.List;

/**
 * List adapter whose view types, holders and bindings all come from the listener.
 */
public final class ItemAdapter extends o0_2 implements ItemSource {
    public final CustomRecyclerViewListener listener;

    public ItemAdapter(CustomRecyclerViewListener customRecyclerViewListener , androidx.recyclerview.widget.x_2 itemCallback) {
        super(itemCallback);

        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        Intrinsics.checkNotNullParameter(itemCallback, "itemCallback");
        this.listener = customRecyclerViewListener;
    }

    @Override
    public final ListItem getItem(int position) {
        // Returns null for any position outside 0 to f() - 1 instead of throwing.
        return position >= 0 && position < this.f() ? (ListItem) d.f.get(position) : null;
    }

    @Override
    public final List getItems() {
        List currentList = d.f;
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList;
    }

    @Override
    public final int h(int position) {
        CustomRecyclerViewListener customRecyclerViewListener = this.listener;
        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        ListItem item = this.getItem(position);
        // A position with no item is an error here, not a default view type.
        if (item == null) {
            throw new NullPointerException("Item not found");
        }
        return customRecyclerViewListener.getItemViewType(item);
    }

    @Override
    public final e2 o(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return ViewHolderCreator.create(parent, viewType, listener);
    }

    @Override
    public final void n(e2 holder, int position){
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        // No range check here; an invalid position throws from the list itself.
        ListItem listItem = (ListItem) d.f.get(position);
        CustomRecyclerViewListener customRecyclerViewListener = this.listener;
        Intrinsics.checkNotNullParameter(customRecyclerViewListener, "customRecyclerViewListener");
        customRecyclerViewListener.bindViewHolder(itemViewHolder, listItem);
    }

}
