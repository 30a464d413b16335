/*
 * Shows the ticket sort options as an alert dialog. The constructor sets up two lazy view models.
 * The first is the ticket view model, whose owner and factory both come from the parent-fragment
 * suppliers. The second is a SortViewModel whose owner producer starts from this fragment and
 * whose factory is DefaultStateFunction(0). onCreateDialog inflates the layout, binds it to the
 * SortViewModel, and calls onViewCreated itself to seed the sort state before adding the buttons.
 * The positive button hands off to FilterDialogClickListener, which applies the chosen sort.
 */
package app.ticketfilter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.SettingsBindingBase;
import app.binding.SettingsFormBinding;
import app.ticket2.SortOrder;
import app.ticket2.TicketItemsRequest;
import app.ticket4.ImageItemModel;

import app.release.ViewModelOwnerLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TicketSortDialogFragment extends DialogFragment {
    /**
     * Null until onCreateDialog assigns it; onCreateView checks it to decide between inflating a
     * new layout and reusing the bound root.
     */
    public SettingsBindingBase binding;
    public final androidx.lifecycle.ViewModelLazy ticketViewModel;
    public final androidx.lifecycle.ViewModelLazy sortViewModel;

    public TicketSortDialogFragment() {
        LazyProviderFunction parentProducer = new LazyProviderFunction(this, 0);
        LazyProviderFunction factoryProducer = new LazyProviderFunction(this, 1);
        // NONE means the owner lazies are not synchronized, so they must first be read on a single
        // thread.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        kotlin.Lazy ticketOwner = kotlin.LazyKt.lazy(mode, new ViewModelOwnerLambda(0, parentProducer));
        kotlin.reflect.KClass ticketViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageItemModel.class);
        app.release.ViewModelStoreProvider ticketStoreProducer = new app.release.ViewModelStoreProvider(ticketOwner, 1);
        // The store producer and the extras producer share one owner lazy, so the owner is
        // resolved once and reused by both.
        app.release.ViewModelStoreProvider ticketExtrasProducer = new app.release.ViewModelStoreProvider(ticketOwner, 0);
        // ViewModelLazy resolves nothing until its first getValue(), so the parent lookup happens
        // later, when the fragment is attached.
        this.ticketViewModel = new androidx.lifecycle.ViewModelLazy(ticketViewModelClass, ticketStoreProducer, factoryProducer, ticketExtrasProducer);
        DefaultStateFunction sortFactoryProducer = new DefaultStateFunction(0);
        ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(2, this);
        kotlin.Lazy sortOwner = kotlin.LazyKt.lazy(mode, new ViewModelOwnerLambda(0, ownerProducer));
        kotlin.reflect.KClass sortViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SortViewModel.class);
        app.release.ViewModelStoreProvider sortStoreProducer = new app.release.ViewModelStoreProvider(sortOwner, 1);
        app.release.ViewModelStoreProvider sortExtrasProducer = new app.release.ViewModelStoreProvider(sortOwner, 0);
        this.sortViewModel = new androidx.lifecycle.ViewModelLazy(sortViewModelClass, sortStoreProducer, sortFactoryProducer, sortExtrasProducer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View t;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SettingsBindingBase settingsBindingBase = this.binding;
        if (settingsBindingBase == null) {
            // The first call inflates a new view without attaching it to viewGroup. onCreateDialog
            // passes null as the parent here.
            t = inflater.inflate(2131558470, viewGroup, false);
            Intrinsics.checkNotNull(t);
        } else {
            if (settingsBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Later calls reuse the bound root and tie its lifecycle to the view's lifecycle
            // owner.
            settingsBindingBase.setLifecycleOwner(getViewLifecycleOwner());
            SettingsBindingBase settingsBindingBase2 = this.binding;
            if (settingsBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            t = settingsBindingBase2.getRoot();
            Intrinsics.checkNotNull(t);
        }
        return t;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SortViewModel sortViewModel = (SortViewModel) this.sortViewModel.getValue();
        TicketItemsRequest request = ((ImageItemModel) this.ticketViewModel.getValue()).getTicketItemsRequest();
        // Seed the sort state from the current request only once
        if (!sortViewModel.sortApplied && request != null) {
            SortOrder sortOrder = request.sortType;
            // The two flags are derived separately. For example, a request sorted ascending on the
            // field with ordinal 3 seeds the state as (3, false, true).
            boolean descending = sortOrder == SortOrder.DESCENDING;
            boolean ascending = sortOrder == SortOrder.ASCENDING;
            int iOrdinal = request.sortField.ordinal();
            TicketSortUiState state = new TicketSortUiState(iOrdinal, descending, ascending);
            MutableStateFlow mutableStateFlow = sortViewModel.sortState;
            mutableStateFlow.getClass();
            mutableStateFlow.setValue(state);
            // Set after seeding, so a later onViewCreated on the same SortViewModel keeps the
            // user's current choices instead of reloading them from the request.
            sortViewModel.sortApplied = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(requireContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(...)");
        // Called directly because the dialog builder needs the content view. binding is still null
        // on the first call, so a new view is inflated.
        View viewT = onCreateView(layoutInflaterFrom, null, bundle);
        builder.setView(viewT);
        int stableFlag = SettingsBindingBase.stableFlag;
        // The result is cast to SettingsFormBinding below, so the layout's generated binding must
        // be that class or the cast throws.
        SettingsBindingBase boundBinding = (SettingsBindingBase) androidx.databinding.DataBindingUtil.bind(viewT);
        SortViewModel sortViewModel = (SortViewModel) this.sortViewModel.getValue();
        SettingsFormBinding formBinding = (SettingsFormBinding) boundBinding;
        formBinding.sortViewModel = sortViewModel;
        synchronized (formBinding) {
            // Marks the view model binding as dirty under the binding's monitor. It then notifies
            // and executes pending bindings at once, so the views show the sort state before the
            // dialog is built.
            formBinding.dirtyFlags |= 2L;
        }
        formBinding.notifyPropertyChanged(14);
        formBinding.executePendingBindings();
        // binding is assigned only after binding succeeds, so onCreateView sees it on any later
        // call.
        this.binding = boundBinding;
        // Seeds the sort state from the current request before the user can interact with the
        // dialog.
        onViewCreated(viewT, bundle);
        builder.setPositiveButton(getString(2132017550), new FilterDialogClickListener(this, 0));
        // With a null listener, the negative button only dismisses the dialog, as alert dialog
        // buttons do by default.
        builder.setNegativeButton(getString(2132017207), null);
        String title = getString(2132017583);
        builder.setTitle(title);
        return builder.create();
    }
}
