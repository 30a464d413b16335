package app.ticketfilter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.x_2;

import app.binding.SettingsBindingBase;
import app.binding.SettingsFormBinding;
import app.ticket2.SortOrder;
import app.ticket2.TicketItemsRequest;
import app.ticket4.ImageItemModel;

import a2.d1_2;

import kotlin.jvm.internal.Intrinsics;

import app.flow2.h1_2;

/**
 * Dialog for picking the ticket list's sort field and direction. It holds two view models: one for
 * the ticket list, whose owner comes from LazyProviderFunction kind 0, and one for the dialog's
 * own sort state.
 */
public final class TicketSortDialogFragment extends x_2 {
    public SettingsBindingBase binding;
    public final ab.d_2 ticketViewModel;
    public final ab.d_2 sortViewModel;

    public TicketSortDialogFragment() {
        LazyProviderFunction parentProducer = new LazyProviderFunction(this, 0);
        LazyProviderFunction factoryProducer = new LazyProviderFunction(this, 1);
        nf.h mode = nf.h.NONE;
        nf.f_2 ticketOwner = kotlin.LazyKt.lazy(mode, new d1_2(1, parentProducer));
        bg.f_2 ticketViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageItemModel.class);
        // The store and extras producers for each model must read the same lazy owner: kinds 0/1
        // for the ticket owner, 2/3 for the sort owner.
        StateValueFunction ticketStoreProducer = new StateValueFunction(0, ticketOwner);
        StateValueFunction ticketExtrasProducer = new StateValueFunction(1, ticketOwner);
        this.ticketViewModel = new ab.d_2(ticketViewModelClass, ticketStoreProducer, factoryProducer, ticketExtrasProducer);
        // The sort model takes its factory from DefaultStateFunction, not from the ticket model's
        // factory producer.
        DefaultStateFunction sortFactoryProducer = new DefaultStateFunction(0);
        d1_2 ownerProducer = new d1_2(2, this);
        nf.f_2 sortOwner = kotlin.LazyKt.lazy(mode, new d1_2(3, ownerProducer));
        bg.f_2 sortViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SortViewModel.class);
        StateValueFunction sortStoreProducer = new StateValueFunction(2, sortOwner);
        StateValueFunction sortExtrasProducer = new StateValueFunction(3, sortOwner);
        this.sortViewModel = new ab.d_2(sortViewModelClass, sortStoreProducer, sortFactoryProducer, sortExtrasProducer);
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View t;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // On the first call binding is still null, so the layout is inflated. Later calls reuse
        // the bound root view.
        SettingsBindingBase settingsBindingBase = this.binding;
        if (settingsBindingBase == null) {
            t = inflater.inflate(2131558470, viewGroup, false);
            Intrinsics.checkNotNull(t);
        } else {
            if (settingsBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            settingsBindingBase.t(u());
            SettingsBindingBase settingsBindingBase2 = this.binding;
            if (settingsBindingBase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            t = settingsBindingBase2.t;
            Intrinsics.checkNotNull(t);
        }
        return t;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SortViewModel sortViewModel = (SortViewModel) this.sortViewModel.getValue();
        TicketItemsRequest request = ((ImageItemModel) this.ticketViewModel.getValue()).getTicketItemsRequest();
        // Seed the sort state from the current request only once
        if (!sortViewModel.sortApplied && request != null) {
            SortOrder sortOrder = request.sortType;
            boolean descending = sortOrder == SortOrder.DESCENDING;
            // A sort type that is neither order leaves both flags false.
            boolean ascending = sortOrder == SortOrder.ASCENDING;
            // The ordinal is stored as a position and read back as an index into TicketSortField
            // entries, so both must use the same enum order.
            int iOrdinal = request.sortField.ordinal();
            TicketSortUiState state = new TicketSortUiState(iOrdinal, descending, ascending);
            h1_2 mutableStateFlow = sortViewModel.sortState;
            mutableStateFlow.getClass();
            mutableStateFlow.l(null, state);
            sortViewModel.sortApplied = true;
        }
    }

    @Override
    public final Dialog c0(Bundle bundle) {
        bd.b_2 builder = new bd.b_2(S());
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(S());
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(...)");
        // Inflated without a parent, since the view becomes the dialog's content.
        View viewT = E(layoutInflaterFrom, null, bundle);
        builder.m(viewT);
        int stableFlag = SettingsBindingBase.stableFlag;
        SettingsBindingBase boundBinding = (SettingsBindingBase) r4.d_2.a.b(2131558470, viewT);
        SortViewModel sortViewModel = (SortViewModel) this.sortViewModel.getValue();
        SettingsFormBinding formBinding = (SettingsFormBinding) boundBinding;
        // The view model is set and marked dirty before the binding executes, so the first bind
        // reads it.
        formBinding.viewModel = sortViewModel;
        synchronized (formBinding) {
            formBinding.dirtyFlags |= 2L;
        }
        formBinding.b(14);
        formBinding.s();
        this.binding = boundBinding;
        // Called directly so the sort state is seeded when the dialog is built.
        O(viewT, bundle);
        builder.l(s(2132017550), new FilterDialogClickListener(this, 0));
        // No listener on the negative button, so that choice never applies a sort.
        builder.k(s(2132017207), null);
        String title = s(2132017583);
        ((androidx.appcompat.app.e_2) builder.r).d = title;
        return builder.f();
    }
}
