package app.ticket.reply;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CustomListBindingImpl;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_ticket_reply row of the app's generated mapper: binds the reply screen to
 * CustomListBindingImpl.
 */
public final class ReplyLayoutsMapper extends DataBinderMapper {
    private static final String REPLY_TAG = "layout/fragment_ticket_reply_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_ticket_reply) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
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
        return REPLY_TAG.equals(tag) ? R.layout.fragment_ticket_reply : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
