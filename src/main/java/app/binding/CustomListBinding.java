/*
 * Keeps references to a search input, a result list, clear and submit buttons and the root layout,
 * together with a ListViewModel for binding. The constructor only stores the views after reserving
 * one observed-field slot with the base binding; reading and updating them is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.customrecyclerview.CustomRecyclerView;

import app.ticket.reply.ListViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class CustomListBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final CustomRecyclerView resultList;
    public final Button clearButton;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;

    /**
     * Not assigned by this class, so it is null until a subclass or caller sets it.
     */
    public ListViewModel viewModel;

    public static final int defaultIndex = 0;

    public CustomListBinding(
        @NonNull View view,
        EditText searchInput,
        CustomRecyclerView resultList,
        Button clearButton,
        ConstraintLayout rootLayout,
        Button submitButton
    ) {
        super(null, view, 1);
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;

    }



}
