/*
 * Binds a release item to a ScrollView with a title, a description and a downloads dropdown that
 * takes no keyboard input. itemModel (AppReleaseUiState) supplies the texts and download names,
 * and listModel's selectedIndex flow supplies the dropdown's selected position. Slot 0 watches
 * selectedIndex and sets bit 1, setItemModel ORs in bit 4, and invalidateAll assigns bit 8;
 * setVariable uses invalidateAll for both variables. executeBindings clears the bits under the
 * lock and recomputes the selection part for mask 0xb and the item part for mask 0xc.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;

import com.jaltetec.didgah.customerportal.BR;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import listformat.ListItemFormatter;
import app.release.AppReleaseUiState;
import app.release.LocalizedText;
import app.release.SelectedIndexViewModel;
import app.ui2.UiHelpersKt;

import com.jaltetec.didgah.customerportal.utils.DidgahAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextFieldScrollBinding extends ItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Built with id 6 and this binding, and attached as the dropdown's selection listener on a
     * pass with bit 8 set.
     */
    public final TextInverseListener textWatcherListener = new TextInverseListener(6, this);

    /**
     * Bit 1 means selectedIndex emitted, bit 4 means setItemModel was called and bit 8 means a
     * full rebind, which the constructor sets in place of -1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362465, 4);
    }

    public TextFieldScrollBinding(View view) {
        this(view, mapBindings(null, view, 5, null, VIEW_IDS));
    }

    private TextFieldScrollBinding(View view, Object[] bindings) {
        // Slot 3 is the dropdown, slots 1 and 2 are the two text views and slot 0 is the root.
        super(view, (DidgahAutoCompleteTextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dropdownField.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        List<String> downloadNames = null;
        String description = null;
        String title = null;
        SelectedIndexViewModel listModel = this.listModel;
        AppReleaseUiState itemModel = this.itemModel;
        int selectedPosition = 0;
        // Mask 0xb holds bits 1, 2 and 8, so a setItemModel call alone neither reads nor applies
        // the selection.
        if ((0xbL & dirtyFlags) != 0L) {
            MutableStateFlow selectedIndexFlow = null;
            if (listModel != null) {
                selectedIndexFlow = listModel.selectedIndex;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedIndexFlow);
            Integer selectedIndex;
            if (selectedIndexFlow != null) {
                selectedIndex = (Integer) selectedIndexFlow.getValue();
            } else {
                selectedIndex = null;
            }
            // A missing listModel, flow or value gives position 0.
            selectedPosition = ((selectedIndex != null) ? selectedIndex : 0);
        }
        // A null itemModel skips this block, so on a 0xc pass the dropdown, title and subtitle are
        // set from null values.
        if (((0xcL & dirtyFlags) != 0L) && itemModel != null) {
            downloadNames = new ArrayList<>();
            List<LocalizedText> downloads = itemModel.downloads;
            // The names keep the order of downloads, and a null downloads list still yields an
            // empty list, not null.
            if (downloads != null) {
                for (LocalizedText download : downloads) {
                    downloadNames.add(download.toString());
                }
            }
            Context context = getRoot().getContext();
            // Only the "fa" language takes the FA title and every other language takes the EN one;
            // a null choice falls back to a string resource.
            if (Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa")) {
                title = itemModel.titleFA;
            } else {
                title = itemModel.titleEN;
            }
            if (title == null) {
                title = context.getString(2132017250);
            }
            String localizedDescription;
            if (Intrinsics.areEqual(UiHelpersKt.getAppLocale().getLanguage(), "fa")) {
                localizedDescription = itemModel.descriptionFA;
            } else {
                localizedDescription = itemModel.descriptionEN;
            }
            if (localizedDescription == null) {
                ArrayList releases = itemModel.releases;
                if (releases != null) {
                    // With no localized description, the releases are joined one per line, each
                    // formatted by ListItemFormatter(3), with no prefix, suffix or length limit;
                    // three releases, for example, give three lines joined by two newlines.
                    description = CollectionsKt.joinToString(releases, "\n", "", "", -1, "...", new ListItemFormatter(3));
                }
                // Covers a null releases list, leaving an empty subtitle instead of null.
                if (description == null) {
                    description = "";
                }
            } else {
                description = localizedDescription;
            }
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Input type 0 is TYPE_NULL, so the keyboard stays closed and the value is taken from
            // the list.
            if (getBuildSdkInt() >= 3) {
                this.dropdownField.setInputType(0);
            }
            UiHelpersKt.setItemSelectionListener(this.dropdownField, this.textWatcherListener);
        }
        // Mask 12 is bits 4 and 8, so a new item or a full rebind refreshes the list and both
        // texts.
        if ((dirtyFlags & 12L) != 0L) {
            UiHelpersKt.setItemsList(this.dropdownField, downloadNames);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, description);
        }
        // Mask 11 matches the selection block's 0xb, so the position is applied only when it was
        // recomputed.
        if ((dirtyFlags & 11L) != 0L) {
            UiHelpersKt.setSelectedPosition(this.dropdownField, selectedPosition);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        StateFlow observed = ((StateFlow) object);
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItemModel(AppReleaseUiState itemModel) {
        // OR-ing in bit 4 keeps a pending selection change, and notifyPropertyChanged tells
        // observers of itemModel before the rebind is requested.
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Both variables go through invalidateAll, which replaces the flags with 8, rather than
        // through setItemModel's bit 4.
        if (BR.itemModel == variableId) {
            this.itemModel = (AppReleaseUiState) variable;
            invalidateAll();
            return true;
        }
        if (BR.listModel == variableId) {
            this.listModel = (SelectedIndexViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
