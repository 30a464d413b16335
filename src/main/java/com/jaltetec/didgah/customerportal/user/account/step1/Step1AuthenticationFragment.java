/*
 * Runs the first login step, where the user enters an identifier. Each time its view is created it
 * disables a pinned ticket shortcut on API 25 and above, demands that no shortcut change listeners
 * are registered, resets the step's ui state, and wires the identifier field's editor action and
 * the submit button. onCreateView binds both the shared PortalViewModel and
 * Step1AuthenticationViewModel into the layout before onViewCreated reads the binding, and a
 * collector then reacts to the step's uiState while the fragment is started.
 */
package com.jaltetec.didgah.customerportal.user.account.step1;

import app.auth2.Step1SubmitClickListener;

import androidx.lifecycle.ViewModelLazy;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import buttons.ButtonHelper;
import androidx.lifecycle.LifecycleOwner;
import app.binding.InputFormBinding;
import app.fragment.effects.AuthOtpOwnerProvider;
import app.auth2.Step1StateCollector;
import app.release.ViewModelStoreProvider;
import app.login.PortalViewModel;
import app.compat.ShortcutHelpers;
import app.auth2.Step1AuthRequestProvider;
import app.auth2.Step1ClickHandler;
import app.auth2.Step1FragmentProvider;
import app.auth2.Step1AuthenticationViewModel;
import app.auth2.Step1AuthenticationUiState;
import app.ui2.UiHelpersKt;
import views.ViewHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import com.jaltetec.didgah.customerportal.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.transition.MaterialSharedAxis;

public final class Step1AuthenticationFragment extends Fragment {

    /**
     * Set in onCreateView; onViewCreated throws UninitializedPropertyAccessException if it runs
     * without it.
     */
    public InputFormBinding binding;
    public Snackbar errorDialog;
    
    public final ViewModelLazy requestViewModel;
    public final ViewModelLazy stepViewModel;

    public Step1AuthenticationFragment() {
        // The same lazy owner backs the store and extras producers of PortalViewModel, using the
        // default synchronized mode.
        Lazy lazy = LazyKt.lazy(new Step1FragmentProvider(this, 0));
        this.requestViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PortalViewModel.class),
                new AuthOtpOwnerProvider(lazy, 4), new Step1AuthRequestProvider(this, 0),
                new AuthOtpOwnerProvider(lazy, 5));
        Lazy lazy2;
        // NONE mode has no locking, so first access must stay on one thread.
        lazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Step1FragmentProvider(this, 1));
        this.stepViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(Step1AuthenticationViewModel.class),
                new ViewModelStoreProvider(lazy2, 1), new Step1AuthRequestProvider(this, 1),
                new ViewModelStoreProvider(lazy2, 0));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The shortcut is disabled on every view creation; the string becomes the message the
        // launcher shows when a user taps the disabled pinned shortcut.
        Context context = requireContext();
        String string = context.getString(R.string.shortcut_ticket);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        List list = Collections.singletonList("submit_ticket_shortcut");
        // ShortcutManager exists only from API 25, so older devices skip the disable call.
        if (Build.VERSION.SDK_INT >= 25) {
            context.getSystemService(ShortcutManager.class).disableShortcuts(list, (CharSequence) string);
        }

        // getClass only forces a null check on the saver.
        ShortcutHelpers.getShortcutInfoSaver(context).getClass();
        // No shortcut change listeners can be registered, so any listener is unexpected
        Iterator iterator = ((ArrayList) ShortcutHelpers.getShortcutInfoListeners(context)).iterator();
        if (iterator.hasNext()) {
            // Only the first listener found is named in the exception message.
            throw new IllegalStateException("Unexpected shortcut listener " + iterator.next());
        }

        MutableStateFlow stateFlow = ((Step1AuthenticationViewModel) this.stepViewModel.getValue()).mutableUiState;
        Object value2;
        // Replaces the ui state with a new Step1AuthenticationUiState every time the view
        // is created. The loop retries if the value changed between the read and the write.
        do {
            value2 = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value2, new Step1AuthenticationUiState(null, null, false, null, 15)));

        InputFormBinding inputLayoutStep1 = this.binding;
        if (inputLayoutStep1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputEditText editTextIdentifier = inputLayoutStep1.textInput;
        Intrinsics.checkNotNullExpressionValue(editTextIdentifier, "editTextIdentifier");
        // The identifier field's editor action is routed through Step1ClickHandler with index 0.
        UiHelpersKt.setActionListener(new Step1ClickHandler(this, 0), editTextIdentifier);

        InputFormBinding inputLayoutStep2 = this.binding;
        if (inputLayoutStep2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = inputLayoutStep2.button;
        Intrinsics.checkNotNull(button);
        ButtonHelper.attach(this, button);
        button.setOnClickListener(new Step1SubmitClickListener(this));
        ViewHelper.setup(button);

        MutableStateFlow uiState = ((Step1AuthenticationViewModel) this.stepViewModel.getValue()).uiState;
        // Collection is registered with the STARTED state.
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new Step1StateCollector(uiState, null, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Exit slides forward on the X axis and reenter slides backward, the counterpart of the
        // password fragment's enter and return transitions.
        MaterialSharedAxis showTransition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
        setExitTransition(showTransition);

        MaterialSharedAxis hideTransition = new MaterialSharedAxis(MaterialSharedAxis.X, false);
        setReenterTransition(hideTransition);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int classInit = InputFormBinding.DEFAULT_FLAG;
        Object mapper = DataBindingUtil.getDefaultComponent();
        InputFormBinding inputBinding = (InputFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_step1_authentication, container, false);
        // Both view models are first resolved here, so their owners must already be reachable when
        // the view is created.
        inputBinding.setModel((PortalViewModel) this.requestViewModel.getValue());
        inputBinding.setLifecycleOwner(getViewLifecycleOwner());
        inputBinding.setState((Step1AuthenticationViewModel) this.stepViewModel.getValue());
        // Stored only after both variables and the lifecycle owner are set.
        this.binding = inputBinding;

        View root = inputBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

}
