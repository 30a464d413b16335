package com.example.customrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.e2;

/**
 * Base holder for every row this adapter creates.
 */
public abstract class ItemViewHolder extends e2 {
    
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
