package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltetec.didgah.customerportal.R;

/**
 * Binds the main activity's layout (activity_main, default width) to ActivityMainBinding and the
 * default step-1 login form to InputFormBindingImpl: the activity_main and step-1 rows of the
 * app's generated mapper, whose other rows need binding classes not yet in the build.
 */
public final class MainLayoutsMapper extends DataBinderMapper {
    private static final String ACTIVITY_MAIN_TAG = "layout/activity_main_0";
    private static final String STEP1_TAG = "layout/fragment_step1_authentication_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_step1_authentication) {
            // The default step-1 form; the h480dp variant's binding (InputFieldBinding) is not in
            // the build.
            return STEP1_TAG.equals(view.getTag()) ? new InputFormBindingImpl(view) : null;
        }
        if (layoutId != R.layout.activity_main) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (ACTIVITY_MAIN_TAG.equals(tag)) {
            return new ActivityMainBinding(view);
        }
        // The wider variants' bindings (navigation rail, permanent drawer) are not in the build.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // activity_main has a single root, so no merge-layout binding exists.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (STEP1_TAG.equals(tag)) {
            return R.layout.fragment_step1_authentication;
        }
        return ACTIVITY_MAIN_TAG.equals(tag) ? R.layout.activity_main : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
