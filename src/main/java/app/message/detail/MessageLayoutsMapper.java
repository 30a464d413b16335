package app.message.detail;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.WebCardBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_message_detail row of the app's generated mapper: binds the message detail's
 * layout to WebCardBinding.
 */
public final class MessageLayoutsMapper extends DataBinderMapper {
    private static final String MESSAGE_DETAIL_TAG = "layout/fragment_message_detail_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_message_detail) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (MESSAGE_DETAIL_TAG.equals(tag)) {
            return new WebCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return MESSAGE_DETAIL_TAG.equals(tag) ? R.layout.fragment_message_detail : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
