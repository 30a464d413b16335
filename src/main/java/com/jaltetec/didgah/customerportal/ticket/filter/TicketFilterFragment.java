package com.jaltetec.didgah.customerportal.ticket.filter;

import ab.d_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.x_2;
import androidx.lifecycle.p_2;
import androidx.transition.Transition;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

import app.binding.FormBinding2;

import kotlin.LazyKt;

import app.fragment.effects.FragmentEffectContinuation;

import com.jaltetec.didgah.customerportal.R;

import d.t_2;

import app.ticketfilter.FilterDialogClickListener;

import i4.q_2;

import java.util.List;

import app.product.ClickHandler;

import kotlin.LazyThreadSafetyMode;

import app.flow2.h1_2;

import app.product2.ProductUiModel;

import app.binding2.j;

import app.main.SatisfactionViewModel;

import app.sources.DispatchingSupplier;

import app.forward.TicketFilterFactory;
import app.forward.TicketFilterProvider;
import app.forward.TicketFilterUiState;
import app.forward.TicketFilterViewModel;

import app.ticket2.TicketItemsRequest;
import app.ticket2.TicketStatus2;
import app.ticket2.TicketStatusReason;

import app.ui2.UiHelpersKt;

import app.release.ViewModelStoreProvider;

/**
 * A ticket filter form shown either as a dialog or in place, depending on resource flags; the
 * built request goes back as a fragment result.
 */
public final class TicketFilterFragment extends x_2 implements q_2 {
    public FormBinding2 binding;
    public final d_2 ticketViewModel;
    public final d_2 filterViewModel;
    public boolean isDialog;

    public TicketFilterFragment() {
        TicketFilterFactory ticketFilterFactory = new TicketFilterFactory(this, 0);
        KClass satisfactionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        TicketFilterProvider ticketFilterProvider = new TicketFilterProvider(this, 0);
        TicketFilterProvider ticketFilterProvider2 = new TicketFilterProvider(this, 1);
        ticketViewModel = new d_2(satisfactionClass, ticketFilterProvider, ticketFilterFactory, ticketFilterProvider2);
        TicketFilterFactory ticketFilterFactory2 = new TicketFilterFactory(this, 1);
        TicketFilterProvider ticketFilterProvider3 = new TicketFilterProvider(this, 2);
        kotlin.Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchingSupplier(12, ticketFilterProvider3));
        KClass filterClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TicketFilterViewModel.class);
        ViewModelStoreProvider ownerProducer = new ViewModelStoreProvider(lazy, 11);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazy, 12);
        d_2 viewModel = new d_2(filterClass,
                ownerProducer, ticketFilterFactory2, extrasProducer);
        filterViewModel = viewModel;
    }

    public final TicketFilterViewModel getFilterViewModel() {
        return (TicketFilterViewModel) filterViewModel.getValue();
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        // Set here, before E and c0 run, because both of them branch on it.
        this.isDialog = r().getBoolean(R.bool.is_needed_create_dialog_filter_ticket) ||
                r().getBoolean(R.bool.is_needed_create_dual_pane);
        // Enter and exit transitions apply only to the in-place form.
        if (!this.isDialog) {
            wd.d_2 fade = new wd.d_2();
            fade.u.add(Integer.valueOf(R.id.formRootLayout));
            k().g = fade;
            Transition moveToUp = new wd.d_2();
            moveToUp.u.add(Integer.valueOf(R.id.formRootLayout));
            k().h = moveToUp;
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (!this.isDialog) {
            int layoutId = FormBinding2.LAYOUT_ID;
            DataBinderMapperImpl mapper = r4.d_2.a;
            FormBinding2 inflate = (FormBinding2) j.g(inflater, R.layout.fragment_ticket_filter, viewGroup, false, null);
            inflate.t(u());
            inflate.setViewModel(getFilterViewModel());
            inflate.setIsDialog(this.isDialog);
            this.binding = inflate;
            View root = inflate.t;
            Intrinsics.checkNotNull(root);
            return root;
        }
        // In dialog mode c0 calls E before any binding exists, so a plain view is returned and c0
        // binds it afterwards.
        j currentBinding = this.binding;
        if (currentBinding == null) {
            View inflate2 = inflater.inflate(R.layout.fragment_ticket_filter, viewGroup, false);
            Intrinsics.checkNotNull(inflate2);
            return inflate2;
        }
        currentBinding.t(u());
        j formBinding22 = this.binding;
        if (formBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root2 = formBinding22.t;
        Intrinsics.checkNotNull(root2);
        return root2;
    }

    @Override
    public final void O(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns early until a binding exists; c0 calls this again itself once the binding is
        // set.
        if (this.binding == null) {
            return;
        }
        if (!this.isDialog) {
            UiHelpersKt.bindLifecycleObserver(this, this);
            ((SatisfactionViewModel) ticketViewModel.getValue()).hideSurvey();
            FormBinding2 formBinding2 = this.binding;
            if (formBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE.
            formBinding2.headerLayout.setVisibility(8);
        }
        FormBinding2 formBinding22 = this.binding;
        if (formBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        formBinding22.applyButton.setOnClickListener(new ClickHandler(13, this));
        if (X != null) {
            UiHelpersKt.observeState(this, p_2.STARTED,
                    new FragmentEffectContinuation(getFilterViewModel().errorStateFlow, null, this, 23));
        }
    }

    @Override
    public final void f(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Cleared first so items from earlier menus are not duplicated.
        menu.clear();
        menuInflater.inflate(R.menu.menu_ticket_filter, menu);
    }

    @Override
    public final boolean b(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        boolean handled = true;
        if (itemId == R.id.menu_ticket_filter) {
            submitFilter();
        } else if (itemId == R.id.menu_reset_ticket_filter) {
            TicketFilterViewModel filterViewModel = getFilterViewModel();
            filterViewModel.getClass();
            TicketFilterUiState reset = new TicketFilterUiState();
            // replaces the current state with an empty one
            filterViewModel.uiState.l(null, reset);
        } else {
            // Unknown items return false so other handlers can take them.
            handled = false;
        }
        return handled;
    }

    @Override
    public final void c(Menu menu) {
    }

    @Override
    public final void g(Menu menu) {
    }

    @Override
    public final Dialog c0(Bundle bundle) {
        Dialog dialog;
        // In place, the default dialog is used; the form is shown as a view instead.
        if (!this.isDialog) {
            dialog = super.c0(bundle);
        } else {
            bd.b_2 materialAlertDialogBuilder = new bd.b_2(S());
            LayoutInflater inflater = LayoutInflater.from(S());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            // Order matters: inflate first, then bind to that view, and only then call O, which
            // needs the binding.
            View onCreateView = E(inflater, null, bundle);
            materialAlertDialogBuilder.m(onCreateView);
            int layoutId = FormBinding2.LAYOUT_ID;
            FormBinding2 formBinding2 = (FormBinding2) r4.d_2.a.b(R.layout.fragment_ticket_filter, onCreateView);
            formBinding2.setViewModel(getFilterViewModel());
            formBinding2.setIsDialog(this.isDialog);
            this.binding = formBinding2;
            O(onCreateView, bundle);
            materialAlertDialogBuilder.l(s(R.string.cancel), new FilterDialogClickListener(this, 1));
            materialAlertDialogBuilder.k(s(R.string.reset), null);
            dialog = materialAlertDialogBuilder.f();
        }
        return dialog;
    }

    public final void submitFilter() {
        UiHelpersKt.hideKeyboardInFragment(this);
        TicketFilterViewModel filterViewModel = getFilterViewModel();
        filterViewModel.getClass();
        String trimmedCode = null;
        Object defaultSortField = TicketItemsRequest.DEFAULT_SORT_FIELD;
        h1_2 uiState = filterViewModel.uiState;
        // The subject is trimmed; a blank subject becomes null, so it adds no keyword filter.
        String keyword = kg.j.q0(((TicketFilterUiState) uiState.getValue()).subject).toString();
        Intrinsics.checkNotNullParameter(keyword, "<this>");
        if (keyword.length() == 0) {
            keyword = null;
        }
        h1_2 errorState = filterViewModel.errorState;
        // productIndex 0 means no product is chosen, so the list index is productIndex - 1; for
        // example 3 picks element 2. The id is null while the list is null.
        String id = !(errorState.getValue() == null || ((TicketFilterUiState) uiState.getValue()).productIndex <= 0) ? ((ProductUiModel) ((List) errorState.getValue()).get(((TicketFilterUiState) uiState.getValue()).productIndex - 1)).id : null;
        // statusIndex and statusReasonIndex index the enum entries directly; an out-of-range index
        // throws.
        TicketStatus2 statusType = (TicketStatus2) TicketStatus2.getEntries().get(((TicketFilterUiState) uiState.getValue()).statusIndex);
        TicketStatusReason statusReasonType = (TicketStatusReason) TicketStatusReason.getEntries().get(((TicketFilterUiState) uiState.getValue()).statusReasonIndex);
        String trackingCode = kg.j.q0(((TicketFilterUiState) uiState.getValue()).trackingCode).toString();
        Intrinsics.checkNotNullParameter(trackingCode, "<this>");
        // A blank tracking code stays null, so it adds no filter.
        if (trackingCode.length() != 0) {
            trimmedCode = trackingCode;
        }
        TicketItemsRequest filter = new TicketItemsRequest(keyword, id, statusType, statusReasonType, trimmedCode, 224);
        // The request is posted under this key as "ticketItemRequest"; the listener must read the
        // same key and name.
        a.a_2.P(this, "request_key_ticket_filter_fragment", g_2.j(new nf.j("ticketItemRequest", filter)));
        // Only in place is the activity's back dispatcher invoked after posting the result.
        if (!this.isDialog) {
            ComponentActivity activity = l();
            if (activity != null) {
                t_2 dispatcher = activity.j();
                if (dispatcher != null) {
                    dispatcher.b();
                }
            }
        }
    }
}
