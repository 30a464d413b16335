/*
 * Holds a list item's dropdown field and two text views, along with the item's AppReleaseUiState
 * and the list's SelectedIndexViewModel, for concrete item bindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;

import app.release.AppReleaseUiState;
import app.release.SelectedIndexViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public AppReleaseUiState itemModel;
    /**
     * A list-level model kept next to the per-item itemModel so subclasses can bind to both.
     */
    public SelectedIndexViewModel listModel;

    public final DidgahAutoCompleteTextView dropdownField;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        DEFAULT_ID = 0;
    }

    public ItemBindingBase(
            View rootView,
            DidgahAutoCompleteTextView dropdownField,
            TextView titleView,
            TextView subtitleView) {
        // Passes no binding component and reserves one local observable field slot.
        super(null, rootView, 1);

        this.dropdownField = dropdownField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItemModel(@Nullable AppReleaseUiState itemModel);
}
