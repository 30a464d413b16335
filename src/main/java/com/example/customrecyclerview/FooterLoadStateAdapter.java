package com.example.customrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sources.l0_2;
import app.sources.m0;
import app.sources.n0_2;
import app.sources.o0_2;

/**
 * Shows one footer row while loading (m0) or after an error (l0_2), and nothing otherwise.
 */
public final class FooterLoadStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public o0_2 loadState;
   public final ba.b_2 retryCallback;

   public FooterLoadStateAdapter(ba.b_2 retryCallback) {
      this.retryCallback = retryCallback;
      // Starts as n0_2, so the footer is hidden until loadState changes.
      this.loadState = new n0_2(false);
   }

   public static boolean isLoadStateVisible(o0_2 loadState) {
      return loadState instanceof m0 || loadState instanceof l0_2;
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
      o0_2 loadState = this.loadState;
      // The holder must come from onCreateViewHolder.
      FooterViewHolder footerHolder = (FooterViewHolder) holder;
      boolean loading = loadState instanceof m0;
      footerHolder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
      // Since the row exists only for m0 or l0_2, exactly one group is visible: progress, or
      // retry.
      footerHolder.retryButton.setVisibility(loadState instanceof l0_2 ? View.VISIBLE : View.GONE);
      footerHolder.progressText.setVisibility(loading ? View.VISIBLE : View.GONE);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ba.b_2 retryCallback = this.retryCallback;
      View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_footer, parent, false);
      return new FooterViewHolder(itemView, retryCallback);
   }
}
