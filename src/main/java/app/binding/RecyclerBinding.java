package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.customrecyclerview.CustomRecyclerView;

/**
 * Holds a single CustomRecyclerView that is also the root at index 0. There is nothing to bind, so
 * executeBindings() only clears the flags.
 */
public final class RecyclerBinding extends ViewDataBinding {
    public    final CustomRecyclerView   recyclerView;
    public    long                       dirtyFlags;
    public    static final int           layoutVersion;

    static {
        layoutVersion = 0;
    }

    public RecyclerBinding(View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    private RecyclerBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        CustomRecyclerView recyclerView = (CustomRecyclerView) mapBindings[0];
        this.recyclerView = recyclerView;
        this.dirtyFlags   =  -1;

        this.recyclerView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 makes hasPendingBindings() report pending work until the first executeBindings() pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange( int i,  Object obj,  int i2) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /** No variables in this layout. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
