/*
 * Holds the views and the ImageItemModel shared by the card bindings, and inflates the tickets
 * layout through DataBindingUtil, which creates the binding registered for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.ticket4.ImageItemModel;

import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class CardListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by the subclass's setVariable and may stay null, in which case the card is hidden and no
     * image is loaded.
     */
    public ImageItemModel viewModel;

    public final CardView cardView;

    public final ImageButton actionButton;

    public final ImageView imageView;

    public final SwipeToRefreshCustomRecyclerView recyclerView;

    public CardListBaseBinding(View root, CardView cardView, ImageButton actionButton, ImageView imageView, SwipeToRefreshCustomRecyclerView recyclerView) {
        // The last argument reserves one observable slot, slot 0, which the subclass uses for the
        // model's state flow.
        super(null, root, 1);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_tickets and binds it through the app's mapper (CardItemBinding). */
    public static CardListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jaltetec.didgah.customerportal.R.layout.fragment_tickets, root, attachToRoot);
    }
}
