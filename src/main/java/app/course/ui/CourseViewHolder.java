/*
 * Wraps a row view created by CourseAdapter and adds nothing beyond the RecyclerView holder.
 */
package app.course.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CourseViewHolder extends RecyclerView.ViewHolder {
    public CourseViewHolder(View view) {
        super(view);
    }
}
