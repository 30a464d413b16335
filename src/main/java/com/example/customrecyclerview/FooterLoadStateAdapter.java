package com.example.customrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows one footer row while loading (LoadState.Loading) or after an error (LoadState.Error), and nothing otherwise.
 */
public final class FooterLoadStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public LoadState loadState;
   public final Function0<Unit> retryCallback;

   public FooterLoadStateAdapter(Function0<Unit> retryCallback) {
      this.retryCallback = retryCallback;
      // Starts as NotLoading, so the footer is hidden until loadState changes.
      this.loadState = new LoadState.NotLoading(false);
   }

   public static boolean isLoadStateVisible(LoadState loadState) {
      return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
   }

   @Override
   public final int getItemCount() {
      // Item count is only ever 0 or 1.
      return isLoadStateVisible(this.loadState) ? 1 : 0;
   }

   @Override
   public final int getItemViewType(int position) {
      // Matches FooterViewHolder.viewType.
      return 0;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LoadState loadState = this.loadState;
      // The holder must come from onCreateViewHolder.
      FooterViewHolder footerHolder = (FooterViewHolder) holder;
      boolean loading = loadState instanceof LoadState.Loading;
      footerHolder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
      // Since the row exists only for Loading or Error, exactly one group is visible: progress, or
      // retry.
      footerHolder.retryButton.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
      footerHolder.progressText.setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Function0<Unit> retryCallback = this.retryCallback;
      View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_footer, parent, false);
      return new FooterViewHolder(itemView, retryCallback);
   }

   /** Shows, hides or rebinds the footer row as the append state changes. */
   public final void setLoadState(LoadState loadState) {
      boolean wasVisible = isLoadStateVisible(this.loadState);
      boolean visible = isLoadStateVisible(loadState);
      this.loadState = loadState;
      if (wasVisible && !visible) {
         notifyItemRemoved(0);
      } else if (!wasVisible && visible) {
         notifyItemInserted(0);
      } else if (visible) {
         notifyItemChanged(0);
      }
   }
}
