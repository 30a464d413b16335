/*
 * Runnable that runs one of two scroll actions on a ScrollView. Kind 0 scrolls to the bottom
 * through CustomRecyclerView.scrollToBottom, and any other kind calls
 * CustomRecyclerView.showScrollView.
 */
package com.example.customrecyclerview;

import android.widget.ScrollView;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final ScrollView scrollView;

    public ScrollRunnable(ScrollView scrollView, int kind) {
        this.kind= kind;
        this.scrollView= scrollView;
    }

    @Override
    public final void run() {
        switch(kind) {
        case 0: CustomRecyclerView.scrollToBottom(scrollView);
            break;
        default: CustomRecyclerView.showScrollView(scrollView);
            break;
        }
    }
}
