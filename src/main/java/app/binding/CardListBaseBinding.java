package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import databinding.BindingBase;
import app.ticket4.ImageItemModel;

import com.example.customrecyclerview.SwipeToRefreshCustomRecyclerView;

/**
 * Views for the advertisement card and list. The 1 passed up matches the single observer id 0 that
 * CardItemBinding registers.
 */
public abstract class CardListBaseBinding extends BindingBase {

    public static final int DEFAULT_VALUE = 0;

    public ImageItemModel viewModel;

    public final CardView cardView;

    public final ImageButton actionButton;

    public final ImageView imageView;

    public final SwipeToRefreshCustomRecyclerView recyclerView;

    public CardListBaseBinding(View root, CardView cardView, ImageButton actionButton, ImageView imageView, SwipeToRefreshCustomRecyclerView recyclerView) {
        super(1, root, null);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
