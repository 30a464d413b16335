/*
 * Inflates fragment_messages and looks up its refreshable list by id; root and
 * swipeToRefreshCustomRecyclerView both hold that one found view.
 */
package com.jaltetec.didgah.customerportal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;
import com.jaltetec.didgah.customerportal.R;

/** View binding of fragment_messages: the refreshable list that fills the list pane. */
public final class FragmentMessagesBinding implements ViewBinding {
    public final SwipeToRefreshCustomRecyclerView root;
    public final SwipeToRefreshCustomRecyclerView swipeToRefreshCustomRecyclerView;

    /**
     * Both fields get the same reference, so either name reaches the list.
     */
    private FragmentMessagesBinding(SwipeToRefreshCustomRecyclerView root) {
        this.root = root;
        this.swipeToRefreshCustomRecyclerView = root;
    }

    @Override
    public SwipeToRefreshCustomRecyclerView getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the parent's layout params still apply, then adds the view
     * only when asked; findViewById also checks the inflated view itself before its children, so a
     * root carrying that id is found.
     */
    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentMessagesBinding((SwipeToRefreshCustomRecyclerView) view.findViewById(R.id.swipeToRefreshCustomRecyclerView));
    }
}
