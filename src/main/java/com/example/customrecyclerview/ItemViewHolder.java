/*
 * Base holder type that list adapters cast to when binding rows.
 */
package com.example.customrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
