/*
 * Binds a rail-and-drawer screen layout to a SatisfactionViewModel, feeding the survey-mode flow
 * into the extended FAB's state and the progress flow into the first app bar's alpha and animated
 * visibility. After the views are mapped into a nine-slot array and passed to DrawerBindingBase,
 * the constructor requests a first pass with bit 8. Later, setViewModel and flow emissions OR bits
 * into dirtyFlags under the object lock. executeBindings swaps those bits out, registers on the
 * current flows and touches only the views whose inputs are marked.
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
import com.google.android.material.navigationrail.NavigationRailView;

import kotlinx.coroutines.flow.StateFlow;

import app.main.PanelVisibilityState;
import app.main.SatisfactionViewModel;
import app.ui2.UiHelpersKt;

import androidx.databinding.ViewDataBindingKtx;

public final class DrawerRailScreenBinding extends DrawerBindingBase {

    /**
     * Maps view IDs in the layout to slots 3 to 8 of the array mapBindings returns.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131361894, 3);
        VIEW_IDS.put(2131362527, 4);
        VIEW_IDS.put(2131362528, 5);
        VIEW_IDS.put(2131362256, 6);
        VIEW_IDS.put(2131361878, 7);
        VIEW_IDS.put(2131362255, 8);
    }

    // Bit 1: survey mode flow, bit 2: progress flow, bit 4: view model, bit 8: initial binding.
    public long dirtyFlags = -1L;

    public DrawerRailScreenBinding(@NonNull View rootView) {
        // Nine entries: DrawerLayout at 0, tagged views at 1 and 2, and the VIEW_IDS views at 3 to
        // 8.
        this(rootView, mapBindings(null, rootView, 9, null, VIEW_IDS));
    }

    private DrawerRailScreenBinding(View rootView, Object[] bindings) {
        // The first of the three navigation parameters is passed as null; slots 8 and 6 supply the
        // NavigationView and NavigationRailView.
        super(rootView,
                (AppBarLayout) bindings[1],
                (AppBarLayout) bindings[3],
                (DrawerLayout) bindings[0],
                (ExtendedFloatingActionButton) bindings[2],
                null,
                (NavigationView) bindings[8],
                (NavigationRailView) bindings[6],
                (MaterialToolbar) bindings[4],
                (MaterialToolbar) bindings[5]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[7];
        // Removes the lookup tags from the bound views and ties the root view to this binding
        // through setRootTag.
        this.appBarLayout.setTag(null);
        this.secondAppBarLayout.setTag(null);
        this.extendedFab.setTag(null);
        this.setRootTag(rootView);

        synchronized (this) {
            // Bit 8 matches both masks, so the first pass registers on and reads both flows.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a change landing during the update
            // stays pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SatisfactionViewModel viewModel = this.viewModel;
        StateFlow surveyModeFlow = null;
        StateFlow progressFlow = null;
        float progressValue = 0f;
        boolean shouldShow = false;
        PanelVisibilityState panelVisibilityState = null;

        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 is bits 1, 4 and 8. With flags 1 (survey emitted), 1 & 14 = 0, so only the
            // FAB block runs and the app bar is left alone.
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    surveyModeFlow = viewModel.getSurveyModeFlow();
                }
                // Emissions of this flow come back as onFieldChange id 0; a null flow clears the
                // earlier registration.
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

                // With no view model, flow or value, progress is 0, so the bar is hidden at alpha
                // 0; a value such as 0.25 shows it at a quarter alpha.
                Float progress = progressFlow != null ? (Float) progressFlow.getValue() : null;
                progressValue = progress != null ? progress : 0f;
                shouldShow = progressValue > 0f;
            }
        }

        if ((dirtyFlags & 14L) != 0L) {
            // The alpha is applied only on API level 11 and up, where View.setAlpha exists.
            if (getBuildSdkInt() >= 11) {
                this.appBarLayout.setAlpha(progressValue);
            }
            UiHelpersKt.setVisibilityAnimated(this.appBarLayout, shouldShow);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // panelVisibilityState is null when no survey flow is available, and that null is
            // passed to applyExtendedState.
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
        // Id 0 is the survey flow and is handled by onFieldZeroChanged, id 1 is the progress flow,
        // and any other id returns false. Returning true lets the base class schedule a rebind.
        if (id != 0) {
            boolean changed = false;
            if (id != 1) {
                return false;
            }
            StateFlow progressFlow = (StateFlow) value;
            // Only change code 0 sets the progress bit.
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
            // Setting bit 4 makes the next pass re-read both flows from the new view model, since
            // 4 is in masks 13 and 14.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    public final boolean onFieldZeroChanged(int index) {
        // Only change code 0 marks the survey flow as dirty.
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
            // Resets to bit 8 alone, which runs every block on the next pass whatever was pending.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable and reports false for any other id.
        if (BR.viewModel == variableId) {
            setViewModel((SatisfactionViewModel) variable);
            return true;
        }
        return false;
    }
}
