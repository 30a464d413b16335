package app.binding;

import android.view.View;

import com.example.customrecyclerview.CustomRecyclerView;

/**
 * Holds a single CustomRecyclerView that is also the root at index 0. There is nothing to bind, so
 * d() only clears the flags.
 */
public final class RecyclerBinding extends r4.j {
    public    final CustomRecyclerView   recyclerView;
    public    long                       dirtyFlags;
    public    static final int           layoutVersion;

    static {
        layoutVersion = 0;
    }

    public RecyclerBinding(View view) {
        Object[] mapBindings = r4.j.l(view, 1, null);

        CustomRecyclerView recyclerView = (CustomRecyclerView) mapBindings[0];
        super(0, view, null);
        this.recyclerView = recyclerView;
        this.dirtyFlags   =  -1;

        this.recyclerView.setTag(null);
        u(view);
        synchronized (this) {
            // Bit 2 makes f() report pending work until the first d() pass clears it.
            this.dirtyFlags = 2;
        }
        s();

    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
    @Override
    public final boolean f() {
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
    public final boolean o( int i,  int i2,  Object obj) {
        return false;
    }
}
