package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds only the constructor, so it only narrows ViewDataBinding to an abstract base.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
