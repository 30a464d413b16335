/*
 * Shows the ticket submission form through data binding, with a file list that uses a file chooser
 * tied to the fragment's lifecycle. TicketSubmitViewModel is resolved lazily and bound into the
 * layout in onCreateView. onCreate must run before onViewCreated, because onViewCreated hands the
 * file chooser created in onCreate to the file list. onViewCreated also installs the form toolbar
 * as the action bar when the host is an AppCompatActivity, wires the confirm button and registers
 * two observers on the view model's uiState for the STARTED state.
 */
package com.jaltetec.didgah.customerportal.ticket.submit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.jaltetec.didgah.customerportal.R;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import com.example.customrecyclerview.BufferedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.binding.FileUploadBinding;
import app.binding.FormBindingBase;

import app.files.FileChooserLauncher;

import app.files.FileChooserLauncher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.release.ViewModelOwnerLambda;

import com.google.android.material.snackbar.Snackbar;

import app.release.ViewModelStoreProvider;

import app.product.TicketSubmitClickListener;
import app.product.TicketSubmitLambda;
import app.product.SuspendingFlowWrapper;
import app.product.TicketSubmitViewModel;
import app.product.ValueProvider;

import app.ui2.UiHelpersKt;

import kotlin.LazyKt;

public final class TicketSubmitFragment extends Fragment {
    public final ViewModelLazy viewModel;
    public FileChooserLauncher addFileHandler;
    public FormBindingBase binding;
    public Snackbar settingsStore;

    public TicketSubmitFragment() {
        ValueProvider valueProvider = new ValueProvider(0, this);
        // One unsynchronized owner lazy feeds both the store and extras providers, while
        // ValueProvider supplies the factory. The view model is created on the first getViewModel
        // call.
        Lazy lazyOf = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, new ViewModelOwnerLambda(2, this)));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TicketSubmitViewModel.class), new ViewModelStoreProvider(lazyOf, 1), valueProvider, new ViewModelStoreProvider(lazyOf, 0));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be an AppCompatActivity, or the cast throws ClassCastException. The
        // launcher registers through the activity's result registry, not the fragment's.
        FileChooserLauncher fileChooserLauncher = new FileChooserLauncher(requireActivity(), ((AppCompatActivity) requireActivity()).getActivityResultRegistry());
        this.addFileHandler = fileChooserLauncher;
        // Added as an observer of the fragment lifecycle, not the view lifecycle, so it follows
        // the fragment through view rebuilds.
        getLifecycle().addObserver(fileChooserLauncher);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int schemaVersion = FormBindingBase.DEFAULT_ID;
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager adds the returned root itself.
        FormBindingBase formBindingBase = (FormBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ticket_submit, viewGroup, false, mapper);
        // With the view lifecycle owner, bound observers stop when the view is destroyed, even
        // while the fragment stays on the back stack.
        formBindingBase.setLifecycleOwner(getViewLifecycleOwner());
        FileUploadBinding fileUploadBinding = (FileUploadBinding) formBindingBase;
        // Assigning the field on FileUploadBinding does not trigger a rebind by itself. The dirty
        // bit set under the binding's lock, the property notification and invalidateAll are what
        // make the next binding pass read the new view model.
        fileUploadBinding.viewModel = getViewModel();
        synchronized (fileUploadBinding) {
            fileUploadBinding.dirtyFlags |= 4;
        }
        fileUploadBinding.notifyPropertyChanged(14);
        fileUploadBinding.invalidateAll();
        this.binding = formBindingBase;
        View view = formBindingBase.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        AppCompatActivity appCompatActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity activity = getActivity();
        // Toolbar setup is skipped when the host is not an AppCompatActivity, but the binding
        // checks below still run.
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        } else {
            appCompatActivity = null;
        }
        if (appCompatActivity != null) {
            FormBindingBase formBindingBase = this.binding;
            if (formBindingBase == null) {
                // binding is assigned in onCreateView, which runs before onViewCreated, so this
                // throw fires only if that order is broken. The same check repeats at each later
                // read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appCompatActivity.setSupportActionBar(formBindingBase.toolbar);
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.show();
            }
        }
        FormBindingBase formBindingBase2 = this.binding;
        if (formBindingBase2 != null) {
            formBindingBase2.confirmButton.setOnClickListener(new TicketSubmitClickListener(this));
            MutableStateFlow uiState = getViewModel().uiState;
            int i = 0;
            Lifecycle.State state = Lifecycle.State.STARTED;
            // Two observers read the same uiState through SuspendingFlowWrapper with indices 0 and
            // 1. Each is buffered with BufferedFlow(2, ...) and paired with its own
            // TicketSubmitLambda, and both are registered with the STARTED state.
            UiHelpersKt.observeState(this, state, new TicketSubmitLambda(new BufferedFlow(2, new SuspendingFlowWrapper(uiState, i)), this, 0));
            UiHelpersKt.observeState(this, state, new TicketSubmitLambda(new BufferedFlow(2, new SuspendingFlowWrapper(getViewModel().uiState, 1)), this, 1));
            FormBindingBase formBindingBase3 = this.binding;
            if (formBindingBase3 != null) {
                FileChooserLauncher fileChooserLauncher = this.addFileHandler;
                if (fileChooserLauncher != null) {
                    // Receives the launcher created in onCreate, the same view model the layout is
                    // bound to and the view lifecycle owner.
                    formBindingBase3.fileListView.setup(fileChooserLauncher, getViewModel(), getViewLifecycleOwner());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("addFileHandler");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Each call goes through ViewModelLazy, which creates the view model once and returns that
     * same instance on every later call.
     */
    public final TicketSubmitViewModel getViewModel() {
        return (TicketSubmitViewModel) this.viewModel.getValue();
    }
}
