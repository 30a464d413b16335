package app.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ProfileHeaderBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * Binds the drawer header (header_navigation_drawer) to ProfileHeaderBinding: the header row of the
 * app's generated mapper, which MainActivity.setupNavigationMenu asks for.
 */
public final class ShellLayoutsMapper extends DataBinderMapper {
    private static final String DRAWER_HEADER_TAG = "layout/header_navigation_drawer_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.header_navigation_drawer) {
            return null;
        }
        if (!DRAWER_HEADER_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for header_navigation_drawer is invalid. Received: " + view.getTag());
        }
        return new ProfileHeaderBinding(view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return DRAWER_HEADER_TAG.equals(tag) ? R.layout.header_navigation_drawer : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
