/*
 * Binds a drawer layout's views to a SatisfactionViewModel: the survey-mode flow sets the extended
 * FAB's state, and the progress flow sets the first app bar's alpha and its animated visibility.
 * The constructor maps views into an eight-slot array, passes them to DrawerBindingBase and
 * schedules a first pass. setViewModel and flow emissions (arriving through onFieldChange) OR bits
 * into dirtyFlags under the object lock. executeBindings then snapshots and clears those bits,
 * re-registers the flows it reads and refreshes only the views whose inputs changed.
 */
package app.binding;

import com.jaltetec.didgah.customerportal.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import kotlinx.coroutines.flow.StateFlow;

import app.main.PanelVisibilityState;
import app.main.SatisfactionViewModel;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBindingKtx;

public final class DrawerNavigationBinding extends DrawerBindingBase {

    /**
     * Maps layout view IDs to slots 3 to 7 of the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362254, 3);
        VIEW_IDS.put(2131361894, 4);
        VIEW_IDS.put(2131362527, 5);
        VIEW_IDS.put(2131362528, 6);
        VIEW_IDS.put(2131361878, 7);
    }

    // Bit 1: survey mode flow, bit 2: progress flow, bit 4: view model, bit 8: initial binding.
    public long dirtyFlags = -1L;

    public DrawerNavigationBinding(@NonNull View rootView) {
        // The eight-entry array holds the DrawerLayout at index 0, the views found by tag at 1 and
        // 2, and the VIEW_IDS views at 3 to 7.
        this(rootView, mapBindings(null, rootView, 8, null, VIEW_IDS));
    }

    private DrawerNavigationBinding(View rootView, Object[] bindings) {
        // Of the three navigation parameters, only the NavigationView slot is filled here; the
        // other two are null on this binding.
        super(rootView,
                (AppBarLayout) bindings[1],
                (AppBarLayout) bindings[4],
                (DrawerLayout) bindings[0],
                (ExtendedFloatingActionButton) bindings[2],
                (NavigationView) bindings[3],
                null,
                null,
                (MaterialToolbar) bindings[5],
                (MaterialToolbar) bindings[6]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[7];
        // Clears the tags that mapBindings used to find these views; setRootTag links the root
        // view back to this binding.
        this.appBarLayout.setTag(null);
        this.secondAppBarLayout.setTag(null);
        this.extendedFab.setTag(null);
        this.setRootTag(rootView);

        synchronized (this) {
            // Bit 8 alone matches both the 13 and 14 masks in executeBindings, so the first pass
            // reads both flows and sets every bound view.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean shouldShow = false;
        float progressValue = 0f;
        PanelVisibilityState panelVisibilityState = null;
        SatisfactionViewModel viewModel = this.viewModel;
        StateFlow surveyModeFlow = null;
        StateFlow progressFlow = null;

        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 is bits 1, 4 and 8: the survey flow emitted, the view model was replaced, or
            // this is the first pass. With flags 2 (only progress emitted), 2 & 13 = 0, so the FAB
            // is left untouched.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    surveyModeFlow = viewModel.getSurveyModeFlow();
                }
                // Registers this binding on the current flow as local field 0, so its emissions
                // reach onFieldChange with id 0; a null flow drops any earlier registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, surveyModeFlow);
                if (surveyModeFlow != null) {
                    panelVisibilityState = (PanelVisibilityState) surveyModeFlow.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                if (viewModel != null) {
                    progressFlow = viewModel.getProgress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progressFlow);

                // A null view model, flow or value gives 0. Progress 0.4 gives alpha 0.4 and a
                // shown bar; 0 or null gives alpha 0 and a hidden bar.
                Float progress = progressFlow != null ? (Float) progressFlow.getValue() : null;
                progressValue = progress != null ? progress : 0f;
                shouldShow = progressValue > 0f;
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            // View.setAlpha exists from API level 11, so older platforms get only the visibility
            // change.
            if (getBuildSdkInt() >= 11) {
                this.appBarLayout.setAlpha(progressValue);
            }
            UiHelpersKt.setVisibilityAnimated(this.appBarLayout, shouldShow);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // panelVisibilityState stays null when there is no view model or flow, and that null
            // is passed on as is.
            UiHelpersKt.applyExtendedState(this.extendedFab, panelVisibilityState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object value, int what) {
        // Local field 0 is the survey flow and 1 the progress flow; any other id returns false.
        // Returning true lets the base class schedule a rebind.
        if (id != 0) {
            boolean changed = false;
            if (id != 1) {
                return false;
            }
            StateFlow progressFlow = (StateFlow) value;
            // Only change code 0 marks the progress flow dirty; other codes return false and leave
            // the flags alone.
            if (what == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        StateFlow surveyModeFlow = (StateFlow) value;
        return this.onFieldZeroChanged(what);
    }

    @Override
    public final void setViewModel(@Nullable SatisfactionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 matches both masks, so a new view model makes the next pass fetch and
            // re-register both flows.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    public final boolean onFieldZeroChanged(int index) {
        // Sets the survey-flow bit only for change code 0.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 8 alone covers both masks, so a full pass covers any
            // bits that were pending.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SatisfactionViewModel) variable);
            return true;
        }
        return false;
    }
}
