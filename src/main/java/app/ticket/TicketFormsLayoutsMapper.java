package app.ticket;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FileUploadBinding;

import ka.ListItemFileBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * The ticket form rows of the app's generated mapper: the ticket-submit form's layout is bound by
 * FileUploadBinding, and the form's attachment rows (list_item_file, the file module's one layout)
 * by ListItemFileBinding.
 */
public final class TicketFormsLayoutsMapper extends DataBinderMapper {
    private static final String TICKET_SUBMIT_TAG = "layout/fragment_ticket_submit_0";
    private static final String FILE_ROW_TAG = "layout/list_item_file_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.list_item_file) {
            return FILE_ROW_TAG.equals(view.getTag()) ? new ListItemFileBinding(view) : null;
        }
        if (layoutId != R.layout.fragment_ticket_submit) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (TICKET_SUBMIT_TAG.equals(tag)) {
            return new FileUploadBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_submit is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (FILE_ROW_TAG.equals(tag)) {
            return R.layout.list_item_file;
        }
        return TICKET_SUBMIT_TAG.equals(tag) ? R.layout.fragment_ticket_submit : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
