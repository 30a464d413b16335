package app.files;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.files.ActionSheetProperty;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.ActionSheetCallbacks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.files.ActionSheetBinding;
import android.view.ViewGroup.LayoutParams;
import kotlin.reflect.KProperty;
import kotlin.collections.EmptyList;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Arguments come from FileUtils.createActionSheet under "key_actions" and "key_column_count".
 */
public class ActionBottomSheetFragment extends BottomSheetDialogFragment {
    public static final KProperty[] PROPERTIES;
    public ActionAdapter adapter;
    public CameraFileFragment actionSheet;
    public ActionSheetBinding binding;
    public final ActionPropertyDelegate columnCountDelegate = new ActionPropertyDelegate(this, 0);
    public final ActionPropertyDelegate actionsDelegate = new ActionPropertyDelegate(this, 1);
    public final ValueDelegate headerTitleDelegate = new ValueDelegate(1, null);

    static {
        MutablePropertyReference1Impl columnCountReference = new MutablePropertyReference1Impl(ActionBottomSheetFragment.class, "columnCount", "getColumnCount()I", 0);
        Reflection.mutableProperty1(columnCountReference);
        // The code reads these by position: 0 is columnCount, 1 is actions and 2 is headerTitle.
        // The order must match.
        PROPERTIES = new KProperty[]{columnCountReference, new MutablePropertyReference1Impl(ActionBottomSheetFragment.class, "actions", "getActions()Ljava/util/List;", 0), new MutablePropertyReference1Impl(ActionBottomSheetFragment.class, "headerTitle", "getHeaderTitle()Ljava/lang/String;", 0)};
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        // Missing arguments or a non-list value give an empty action list.
        Serializable serializable = bundle2 != null ? bundle2.getSerializable("key_actions") : null;
        List list = serializable instanceof List ? (List) serializable : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // Writes r and then calls s, the same sequence a property setter would run. Actions are
        // set before the column count.
        KProperty actionsProperty = PROPERTIES[1];
        ActionPropertyDelegate actionPropertyDelegate = this.actionsDelegate;
        actionPropertyDelegate.getClass();
        Intrinsics.checkNotNullParameter(actionsProperty, "property");
        Object obj = actionPropertyDelegate.r;
        actionPropertyDelegate.r = list;
        actionPropertyDelegate.s(actionsProperty, obj, list);
        BaseBundle bundle3 = getArguments();
        // Missing arguments give 1 column, but a bundle without the key gives getInt's default of
        // 0.
        int i = bundle3 != null ? bundle3.getInt("key_column_count") : 1;
        KProperty columnCountProperty = PROPERTIES[0];
        Integer numValueOf = Integer.valueOf(i);
        ActionPropertyDelegate actionPropertyDelegate2 = this.columnCountDelegate;
        actionPropertyDelegate2.getClass();
        Intrinsics.checkNotNullParameter(columnCountProperty, "property");
        Object obj2 = actionPropertyDelegate2.r;
        actionPropertyDelegate2.r = numValueOf;
        actionPropertyDelegate2.s(columnCountProperty, obj2, numValueOf);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.dialog_action_bottom_sheet, viewGroup, false);
        int viewId = ViewIds.recycler_view_actions;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(viewId);
        if (recyclerView != null) {
            viewId = ViewIds.text_view_header;
            TextView textView = (TextView) view.findViewById(viewId);
            if (textView != null) {
                // Elsewhere .r is read as the action RecyclerView and .s as the header TextView.
                this.binding = new ActionSheetBinding((LinearLayout) view, recyclerView, textView);
                LinearLayout linearLayout = (LinearLayout) view;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                return linearLayout;
            }
        }
        // Either required view missing fails here, naming the resource id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        updateHeaderStyle();
        updateLayoutManager();
        // The adapter keeps this column count. A later column change swaps the layout manager but
        // not the row layout.
        ActionAdapter actionAdapter = new ActionAdapter(getColumnCount2(), new ActionSheetCallbacks(2, this));
        KProperty actionsProperty = PROPERTIES[1];
        ActionSheetProperty delegate = this.actionsDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(actionsProperty, "property");
        actionAdapter.submitList((List) delegate.r);
        this.adapter = actionAdapter;
        ActionSheetBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ((RecyclerView) currentBinding.r).setAdapter(actionAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The show listener sizes the sheet once its views have heights.
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    public final int getColumnCount2() {
        KProperty columnCountProperty = PROPERTIES[0];
        ActionSheetProperty delegate = this.columnCountDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(columnCountProperty, "property");
        // Before the arguments are read this returns the initial 0.
        return ((Number) delegate.r).intValue();
    }

    public final void updateLayoutManager() {
        // A count of 0 or 1 gives a vertical list. For example, 3 gives a three-column grid.
        if (getColumnCount2() <= 1) {
            ActionSheetBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) currentBinding.r).setLayoutManager(new LinearLayoutManager(requireContext()));
        } else {
            ActionSheetBinding currentBinding2 = this.binding;
            if (currentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) currentBinding2.r).setLayoutManager(new GridLayoutManager(requireContext(), getColumnCount2()));
        }
        ActionSheetBinding currentBinding3 = this.binding;
        if (currentBinding3 != null) {
            ((RecyclerView) currentBinding3.r).setHasFixedSize(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void updateHeaderStyle() {
        // One column uses 12sp text aligned start and vertically centred (8388627). A grid uses
        // 14sp text centred (17).
        if (getColumnCount2() <= 1) {
            ActionSheetBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) currentBinding.s).setTextSize(2, 12.0f);
            ActionSheetBinding currentBinding2 = this.binding;
            if (currentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) currentBinding2.s).setGravity(8388627);
        } else {
            ActionSheetBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) currentBinding.s).setTextSize(2, 14.0f);
            ActionSheetBinding currentBinding2 = this.binding;
            if (currentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) currentBinding2.s).setGravity(17);
        }
        ActionSheetBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView headerView = (TextView) titleBinding.s;
        KProperty[] properties = PROPERTIES;
        KProperty headerTitleProperty = properties[2];
        ActionSheetProperty delegate = this.headerTitleDelegate;
        delegate.getClass();
        Intrinsics.checkNotNullParameter(headerTitleProperty, "property");
        // A null title leaves the view empty, and the visibility check below then hides it.
        headerView.setText((String) delegate.r);
        ActionSheetBinding visibilityBinding = this.binding;
        if (visibilityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        KProperty titleProperty = properties[2];
        delegate.getClass();
        Intrinsics.checkNotNullParameter(titleProperty, "property");
        // Hide the header when there is no title
        String title = (String) delegate.r;
        int visibility = title != null && title.length() != 0 ? 0 : 8;
        ((TextView) visibilityBinding.s).setVisibility(visibility);
    }
}
