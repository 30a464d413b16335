/*
 * Maps generated data-binding layouts to their binding classes for this module, and lists the
 * base-adapters mapper as a dependency. A layout id is first turned into an internal constant
 * through LAYOUT_ID_LOOKUP. Only the list_item_file layout is registered, as constant 1. For that
 * layout, the view's tag must be exactly "layout/list_item_file_0" for a ListItemFileBinding to be
 * built. Unregistered layouts give null.
 */
package com.jaltetec.didgah.didgahfile;

import android.util.SparseIntArray;
import android.view.View;

import app.files.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import ka.ListItemFileBinding;

import androidx.databinding.ViewDataBinding;

import app.binding2.ViewHolderFactory;

import kotlin.jvm.internal.Intrinsics;

public class DataBinderMapperImpl extends ViewHolderFactory {
    /**
     * Must be greater than 0, because SparseIntArray.get returns 0 for missing keys and 0 is read
     * as "not a layout of this module".
     */
    private static final int LAYOUT_LISTITEMFILE = 1;
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        LAYOUT_ID_LOOKUP.put(LayoutIds.list_item_file, LAYOUT_LISTITEMFILE);
    }
    @Override
    public final List getItems() {
        ArrayList result = new ArrayList(1);
        // Adds the mapper for the base adapters so their bindings are looked up as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        
        return result;
    }
    @Override
    public final ViewDataBinding createViewHolder(int layoutId, View view) {
        // Missing layout ids give 0 here, so the block below is skipped and null is returned.
        int localizedLayoutId = (LAYOUT_ID_LOOKUP.get(layoutId));
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root view has no tag cannot be matched, so this throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_LISTITEMFILE: {
                    if("layout/list_item_file_0".equals(tag)) {
                        return new ListItemFileBinding(view);
                    }
                    // A tag that is present but different, such as one for another layout, throws
                    // with the tag it received in the message.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_file is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding createViewHolders(View[] views, int layoutId) {
        // Empty view arrays give null before any lookup happens.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = (LAYOUT_ID_LOOKUP.get(layoutId));
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. If it is missing for a registered layout, this
            // throws. Otherwise the method returns null.
            boolean isMerge = views[0].getTag() == null;
            if (isMerge) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
