package app.release;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextFieldScrollBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_app_update_dialog row of the app's generated mapper: binds the update dialog's
 * layout to TextFieldScrollBinding.
 */
public final class ReleaseLayoutsMapper extends DataBinderMapper {
    private static final String UPDATE_DIALOG_TAG = "layout/fragment_app_update_dialog_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_app_update_dialog) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (UPDATE_DIALOG_TAG.equals(tag)) {
            return new TextFieldScrollBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_update_dialog is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return UPDATE_DIALOG_TAG.equals(tag) ? R.layout.fragment_app_update_dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
