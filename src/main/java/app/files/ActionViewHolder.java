package app.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.e2;

import app.passwordauth.SwitchCallback;

/**
 * Both the list and grid row layouts need these ids. A missing one leaves its field null, and
 * binding then fails.
 */
public final class ActionViewHolder extends e2 {
    public final SwitchCallback actionListener;
    public final ImageView iconView;
    public final TextView titleView;

    public ActionViewHolder(View itemView, SwitchCallback actionListener) {
        super(itemView);
        this.actionListener = actionListener;
        this.iconView = (ImageView) itemView.findViewById(ViewIds.image_view_icon);
        this.titleView = (TextView) itemView.findViewById(ViewIds.text_view_title);
    }
}
