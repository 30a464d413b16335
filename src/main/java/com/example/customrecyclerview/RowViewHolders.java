package com.example.customrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holders of the list adapters: the listener makes the holder, and a tap on the row reports
 * the row's position in its adapter to the listener (the item case of ClickHandler).
 */
public final class RowViewHolders {
    private RowViewHolders() {}

    public static ItemViewHolder create(ViewGroup parent, int viewType, CustomRecyclerViewListener listener) {
        ItemViewHolder holder = listener.createViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getBindingAdapterPosition();
            // A row being removed or not yet laid out has no position; its tap is dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position);
            }
        });
        return holder;
    }
}
