package app.files;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.e2;
import androidx.recyclerview.widget.o0_2;

import app.passwordauth.SwitchCallback;
import app.product.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * The column count is fixed at construction and decides the row layout for every holder this
 * adapter creates.
 */
public final class ActionAdapter extends o0_2 {
    public final int columnCount;
    public final SwitchCallback onFileTapped;

    public ActionAdapter(int i, SwitchCallback onFileTapped) {
        super(ItemDiffCallback.ACTION_DIFF);
        this.columnCount = i;
        this.onFileTapped = onFileTapped;
    }

    @Override
    public final void n(e2 actionViewHolder, int i) {
        ActionViewHolder actionViewHolder2 = (ActionViewHolder) actionViewHolder;
        Intrinsics.checkNotNullParameter(actionViewHolder2, "actionViewHolder");
        Object item = d.f.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ActionItem actionItem = (ActionItem) item;
        actionViewHolder2.iconView.setImageResource(actionItem.iconRes);
        actionViewHolder2.titleView.setText(actionItem.titleRes);
        actionViewHolder2.a.setOnClickListener(new ClickHandler(10, actionViewHolder2));
    }

    @Override
    public final e2 o(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // A count of 1 or less, including 0 from an empty action list, uses the list row. Larger
        // counts use the grid cell.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(this.columnCount <= 1 ? LayoutIds.list_item_action_list : LayoutIds.list_item_action_grid, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new ActionViewHolder(view, new SwitchCallback(1, this));
    }
}
