package app.ticket.reply;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CustomListBindingImpl;
import app.binding.ReviewItemBindingImpl;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_ticket_reply and list_item_reply_other rows of the app's generated mapper: binds the
 * reply screen to CustomListBindingImpl, and the row of others' replies to ReviewItemBindingImpl.
 */
public final class ReplyLayoutsMapper extends DataBinderMapper {
    private static final String REPLY_TAG = "layout/fragment_ticket_reply_0";
    private static final String OTHER_TAG = "layout/list_item_reply_other_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_ticket_reply && layoutId != R.layout.list_item_reply_other) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.list_item_reply_other) {
            if (OTHER_TAG.equals(tag)) {
                return new ReviewItemBindingImpl(view);
            }
            throw new IllegalArgumentException("The tag for list_item_reply_other is invalid. Received: " + tag);
        }
        if (REPLY_TAG.equals(tag)) {
            return new CustomListBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_reply is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (OTHER_TAG.equals(tag)) {
            return R.layout.list_item_reply_other;
        }
        return REPLY_TAG.equals(tag) ? R.layout.fragment_ticket_reply : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
