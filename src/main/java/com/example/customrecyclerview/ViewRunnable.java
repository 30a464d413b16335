/*
 * Runnable that carries out one view action chosen by kind. The actions are showing or hiding the
 * view, requesting layout, making it visible or gone, or asking the input method to show the
 * keyboard for it. Kinds 3 and 6 both show the soft input but fetch the input method manager in
 * different ways and pass different flag values.
 */
package com.example.customrecyclerview;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomappbar.BottomAppBar;

import androidx.core.content.ContextCompat;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRunnable(int kind, View view) {
       this.kind=kind;
       this.view=view;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: fadeShow(view);
                break;
            case 1: fadeHide(view);
                break;
            // The local read of the alignment constant has no effect on the view. Only
            // requestLayout acts.
            case 2: int unused = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER;
                view.requestLayout();
                break;
            // Gets the input method manager through ContextCompat using the class, while the
            // default branch looks it up by service name.
            case 3: ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                break;
            case 4: Intrinsics.checkNotNullParameter(view, "$view");
                view.setVisibility(View.VISIBLE);
                break;
            case 5: Intrinsics.checkNotNullParameter(view, "$view");
                view.setVisibility(View.GONE);
                break;
            // Any kind not listed above, including negative values, ends up here.
            default: ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view,0);
                break;
        }
    }

    private static void fadeShow(View it){
        int NONE= -1;
        Intrinsics.checkNotNullParameter(it, "$this_fadeShow");
        it.setVisibility(0);
    }

    private static void fadeHide(View it){
        int NONE= -1;
        Intrinsics.checkNotNullParameter(it, "$this_fadeHide");
        it.setVisibility(4);
    }
}
