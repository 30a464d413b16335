/*
 * Callback contract the custom recycler view and its adapter use to create and bind rows, pick
 * view types, and report clicks, refresh, retry, errors and reset.
 */
package com.example.customrecyclerview;

import android.view.ViewGroup;

public interface CustomRecyclerViewListener {
     ItemViewHolder createViewHolder(ViewGroup parent, int param1);
     void bindViewHolder(ItemViewHolder holder, ListItem item);
     void onItemClick(int position);
     int getItemViewType(ListItem item);
     void onRefresh();
     void onRetry();
     void showError(Exception exception, boolean retryable);
     String getErrorMessage(Exception exception);
     void onReset();

}
