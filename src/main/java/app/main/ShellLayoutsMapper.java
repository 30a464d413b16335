package app.main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DrawerNavigationBinding;
import app.binding.DrawerRailBinding;
import app.binding.DrawerRailScreenBinding;
import app.binding.ProfileHeaderBinding;
import app.binding.RecyclerBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * Binds the wider activity_main variants (w600dp rail and modal drawer, w840dp rail and drawer,
 * w1240dp permanent navigation view), the drawer header (header_navigation_drawer), which
 * MainActivity.setupNavigationMenu asks for, and the change-history list (fragment_change_history):
 * those rows of the app's generated mapper. The default activity_main is app.binding.MainLayoutsMapper's.
 */
public final class ShellLayoutsMapper extends DataBinderMapper {
    private static final String DRAWER_HEADER_TAG = "layout/header_navigation_drawer_0";
    private static final String CHANGE_HISTORY_TAG = "layout/fragment_change_history_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            Object tag = view.getTag();
            if ("layout-w600dp/activity_main_0".equals(tag)) {
                return new DrawerRailBinding(view);
            }
            if ("layout-w840dp/activity_main_0".equals(tag)) {
                return new DrawerRailScreenBinding(view);
            }
            if ("layout-w1240dp/activity_main_0".equals(tag)) {
                return new DrawerNavigationBinding(view);
            }
            return null;
        }
        if (layoutId == R.layout.fragment_change_history) {
            if (!CHANGE_HISTORY_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for fragment_change_history is invalid. Received: " + view.getTag());
            }
            return new RecyclerBinding(view);
        }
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
        if ("layout-w600dp/activity_main_0".equals(tag) || "layout-w840dp/activity_main_0".equals(tag)
                || "layout-w1240dp/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        if (CHANGE_HISTORY_TAG.equals(tag)) {
            return R.layout.fragment_change_history;
        }
        return DRAWER_HEADER_TAG.equals(tag) ? R.layout.header_navigation_drawer : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
