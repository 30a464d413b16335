/*
 * Holds one fragment property, either the column count (kind 0, starting at 0) or the action list
 * (kind 1, starting empty). Its s method reacts after the fragment has stored a new value.
 */
package app.files;

import androidx.recyclerview.widget.ListAdapter;
import app.files.ActionSheetProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.collections.EmptyList;

import java.util.List;

public final class ActionPropertyDelegate extends ActionSheetProperty {
    public final int kind;
    public final ActionBottomSheetFragment fragment;

    public ActionPropertyDelegate(ActionBottomSheetFragment actionBottomSheetFragment, int i) {
        super(1, i == 1 ? EmptyList.INSTANCE : 0);
        this.kind = i;
        this.fragment = actionBottomSheetFragment;
    }

    /**
     * Called with the property, the old value and the new value. The values are cast to Number or
     * List, so a value of the wrong type throws.
     */
    public final void s(KProperty property, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                ((Number) obj2).intValue();
                ((Number) obj).intValue();
                ActionBottomSheetFragment actionBottomSheetFragment = this.fragment;
                // Before onCreateView the binding is null, so a column change at that point is
                // only stored, and onViewCreated applies it later.
                if (actionBottomSheetFragment.binding != null) {
                    actionBottomSheetFragment.updateHeaderStyle();
                    actionBottomSheetFragment.updateLayoutManager();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                List list = (List) obj2;
                List list2 = (List) obj;
                ListAdapter listAdapter = this.fragment.adapter;
                if (listAdapter != null) {
                    listAdapter.submitList(list);
                }
                break;
        }
    }
}
