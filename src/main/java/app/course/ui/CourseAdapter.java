/*
 * Feeds a RecyclerView a fixed set of ten rows, each inflated from one layout resource and wrapped
 * in a CourseViewHolder.
 */
package app.course.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class CourseAdapter extends RecyclerView.Adapter {
    // Fixed number of rows; the rows carry no bound data
    @Override
    public final int getItemCount() {
        return 10;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot stays false because RecyclerView attaches the returned view itself; parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558432, parent, false);
        return new CourseViewHolder(view);
    }
}
