/*
 * Supplies the recycler view's items as a list that is never null. Both kind branches do the same
 * thing: they call getItems on the recycler view and use the shared empty list when it returns
 * null. With the current branches, kind has no effect on the result.
 */
package com.example.customrecyclerview;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ItemsProvider {
    public final int kind;
    public final CustomRecyclerView recyclerView;

    public ItemsProvider(CustomRecyclerView recyclerView, int kind) {
        this.kind= kind;
        this.recyclerView= recyclerView;
    }

    public final List getItemsOrEmpty() {
        // Starts with the empty list, so a null from getItems leaves this fallback in place.
        List itemsOrEmpty= EmptyList.INSTANCE;
        List list = null;
        switch(kind){
            case 0:
            {
            int NONE = CustomRecyclerView.NONE;
            Intrinsics.checkNotNullParameter(recyclerView, "this$0");
            list = recyclerView.getItems();
            itemsOrEmpty= list == null ? itemsOrEmpty : list;
            break;
            }
            default:
            {
            int NONE = CustomRecyclerView.NONE;
            Intrinsics.checkNotNullParameter(recyclerView, "this$0");
            list = recyclerView.getItems();
            itemsOrEmpty= list == null ? itemsOrEmpty : list;
            break;
            }
        }
        return itemsOrEmpty;
    }
}
