package app.binding2;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates {@link BoundView} instances for views.
 */
public abstract class ViewHolderFactory {


    /**
     * Returns an immutable empty list unless overridden, so adding to it throws
     * UnsupportedOperationException.
     */
    public List getItems() {
        return Collections.emptyList();
    }

    public abstract BoundView createViewHolder(final int viewType, final View v);


    public abstract BoundView createViewHolders(final View[] viewTypes, final int viewType);
}
