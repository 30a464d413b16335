/*
 * Subclasses bind a ViewDataBinding for a given layout id, and instances can be cloned.
 */
package app.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class Binder2 implements Cloneable {
    public abstract void bind(ViewDataBinding target, int layoutId);
}
