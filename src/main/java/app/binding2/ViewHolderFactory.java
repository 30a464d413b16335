package app.binding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Creates {@link ViewDataBinding} instances for views: the app's {@link DataBinderMapper}.
 */
public abstract class ViewHolderFactory extends DataBinderMapper {


    /**
     * Returns an immutable empty list unless overridden, so adding to it throws
     * UnsupportedOperationException.
     */
    public List getItems() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding createViewHolder(final int viewType, final View v);


    public abstract ViewDataBinding createViewHolders(final View[] viewTypes, final int viewType);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return getItems();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return createViewHolder(layoutId, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return createViewHolders(views, layoutId);
    }

    /**
     * The layout a bound root's tag names (DataBindingUtil.bind asks for it): "layout-h480dp/fragment_auth_otp_0"
     * names R.layout.fragment_auth_otp; 0 for a tag of no binding layout.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        try {
            return com.jaltetec.didgah.customerportal.R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Name of a BR field of the app, found by its value. */
    @Override
    public String convertBrIdToString(int id) {
        for (Field field : com.jaltetec.didgah.customerportal.BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
