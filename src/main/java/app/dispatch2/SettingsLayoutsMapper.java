package app.dispatch2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LoadingCardBindingImpl;

import com.jaltetec.didgah.customerportal.R;

/**
 * The fragment_settings row of the app's generated mapper: binds the settings screen's profile
 * card to LoadingCardBindingImpl.
 */
public final class SettingsLayoutsMapper extends DataBinderMapper {
    private static final String SETTINGS_TAG = "layout/fragment_settings_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_settings) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (SETTINGS_TAG.equals(tag)) {
            return new LoadingCardBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SETTINGS_TAG.equals(tag) ? R.layout.fragment_settings : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
