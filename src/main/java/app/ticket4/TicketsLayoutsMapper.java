package app.ticket4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CardItemBinding;
import app.binding.CardItemBinding2;
import app.binding.SearchFormBinding;
import app.binding.SettingsFormBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * The ticket list rows of the app's generated mapper: fragment_tickets binds to CardItemBinding,
 * list_item_ticket to CardItemBinding2, the sort dialog's fragment_ticket_sort_dialog to SettingsFormBinding
 * and the filter form's fragment_ticket_filter to SearchFormBinding.
 */
public final class TicketsLayoutsMapper extends DataBinderMapper {
    private static final String TICKETS_TAG = "layout/fragment_tickets_0";
    private static final String TICKET_ROW_TAG = "layout/list_item_ticket_0";
    private static final String SORT_DIALOG_TAG = "layout/fragment_ticket_sort_dialog_0";
    private static final String FILTER_TAG = "layout/fragment_ticket_filter_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_tickets && layoutId != R.layout.list_item_ticket && layoutId != R.layout.fragment_ticket_sort_dialog
                && layoutId != R.layout.fragment_ticket_filter) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_tickets && TICKETS_TAG.equals(tag)) {
            return new CardItemBinding(view);
        }
        if (layoutId == R.layout.list_item_ticket && TICKET_ROW_TAG.equals(tag)) {
            return new CardItemBinding2(view);
        }
        if (layoutId == R.layout.fragment_ticket_sort_dialog && SORT_DIALOG_TAG.equals(tag)) {
            return new SettingsFormBinding(view);
        }
        if (layoutId == R.layout.fragment_ticket_filter && FILTER_TAG.equals(tag)) {
            return new SearchFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TICKETS_TAG.equals(tag)) {
            return R.layout.fragment_tickets;
        }
        if (FILTER_TAG.equals(tag)) {
            return R.layout.fragment_ticket_filter;
        }
        if (SORT_DIALOG_TAG.equals(tag)) {
            return R.layout.fragment_ticket_sort_dialog;
        }
        return TICKET_ROW_TAG.equals(tag) ? R.layout.list_item_ticket : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
