/*
 * A list row holder that adds nothing to ItemViewHolder beyond wrapping the given item view.
 */
package app.ticket.reply;

import android.view.View;

import com.example.customrecyclerview.ItemViewHolder;

public final class PlaceholderViewHolder extends ItemViewHolder {

    public static final int ZERO = 0;

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
