/*
 * Row holder for one action. It looks up the icon and title views once, so binding a row only sets
 * their content, and it keeps the listener it was created with.
 */
package app.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final Function1 actionListener;
    public final ImageView iconView;
    public final TextView titleView;

    public ActionViewHolder(View itemView, Function1 actionListener) {
        super(itemView);
        this.actionListener = actionListener;
        this.iconView = (ImageView) itemView.findViewById(ViewIds.image_view_icon);
        this.titleView = (TextView) itemView.findViewById(ViewIds.text_view_title);
    }
}
