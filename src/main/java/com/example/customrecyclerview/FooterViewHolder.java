/*
 * Holds the footer row's progress text, progress bar and retry button, each found once by its
 * IdRes ID in the inflated view. A click on retry invokes the callback it was given, which
 * FooterLoadStateAdapter passes through. viewType 0 matches FooterLoadStateAdapter's
 * getItemViewType.
 */
package com.example.customrecyclerview;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
   public static final int viewType = 0;
   public final TextView progressText;
   public final ProgressBar progressBar;
   public final Button retryButton;

   public FooterViewHolder(View view, kotlin.jvm.functions.Function0<kotlin.Unit> retryCallback) {
      super(view);
      View foundView = view.findViewById(IdRes.list_item_footer__text_view_progress);
      this.progressText = (TextView)foundView;
      foundView = view.findViewById(IdRes.list_item_footer__progress_bar);
      this.progressBar = (ProgressBar)foundView;
      foundView = view.findViewById(IdRes.list_item_footer__button_retry);
      this.retryButton = (Button)foundView;
      this.retryButton.setOnClickListener(v -> retryCallback.invoke());
   }
}
