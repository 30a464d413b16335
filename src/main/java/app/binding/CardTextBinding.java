/*
 * Abstract base for a message card binding: it keeps the title and subtitle text views a subclass
 * passes in and the MessageItemUiState item that the subclass binds into them. Super gets 0
 * observable slots, so nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.list.MessageItemUiState;

public abstract class CardTextBinding extends ViewDataBinding {
    public    MessageItemUiState   item;
    public final TextView           subtitleText;
    public final TextView           titleText;
    public static final int         layoutVersion;

    static {
        layoutVersion = 0;
    }

    public CardTextBinding(View view, TextView titleText, TextView subtitleText) {
        super(null, view, 0);
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
    }
}
