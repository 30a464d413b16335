/*
 * Lets the user narrow a ticket list by title, product, status, status reason and ticket number.
 * It runs either in place as a full fragment or, when either of two boolean resources is true,
 * inside a Material alert dialog. onCreate picks the mode. In dialog mode, onCreateDialog drives
 * view setup itself: it calls onCreateView, binds the form, then calls onViewCreated. Form state
 * lives in TicketFilterViewModel's uiState; submitFilter turns it into a TicketItemsRequest posted
 * as a fragment result, and reset replaces the state with an empty TicketFilterUiState.
 */
package com.jaltetec.didgah.customerportal.ticket.filter;

import androidx.lifecycle.ViewModelLazy;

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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.transition.Transition;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

import app.binding.FormBinding2;

import kotlin.LazyKt;

import app.forward.FilterRequestApplier;

import com.jaltetec.didgah.customerportal.R;

import androidx.activity.OnBackPressedDispatcher;

import app.ticketfilter.FilterDialogClickListener;

import androidx.core.view.MenuProvider;

import java.util.List;

import app.ui2.UiHelpersKt;

import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.product2.ProductUiModel;

import androidx.databinding.ViewDataBinding;

import app.main.SatisfactionViewModel;

import app.release.ViewModelOwnerLambda;

import app.forward.TicketFilterFactory;
import app.forward.TicketFilterProvider;
import app.forward.TicketFilterUiState;
import app.forward.TicketFilterViewModel;

import app.ticket2.TicketItemsRequest;
import app.ticket2.TicketStatus2;
import app.ticket2.TicketStatusReason;

import app.ui2.UiHelpersKt;

import app.release.ViewModelStoreProvider;

public final class TicketFilterFragment extends DialogFragment implements MenuProvider {
    public FormBinding2 binding;
    public final ViewModelLazy ticketViewModel;
    public final ViewModelLazy filterViewModel;
    /**
     * Set once in onCreate, which runs before onCreateView and onCreateDialog; every later
     * lifecycle method branches on it.
     */
    public boolean isDialog;

    public TicketFilterFragment() {
        TicketFilterFactory ticketFilterFactory = new TicketFilterFactory(this, 0);
        KClass satisfactionClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SatisfactionViewModel.class);
        TicketFilterProvider ticketFilterProvider = new TicketFilterProvider(this, 0);
        TicketFilterProvider ticketFilterProvider2 = new TicketFilterProvider(this, 1);
        ticketViewModel = new ViewModelLazy(satisfactionClass, ticketFilterProvider, ticketFilterFactory, ticketFilterProvider2);
        TicketFilterFactory ticketFilterFactory2 = new TicketFilterFactory(this, 1);
        TicketFilterProvider ticketFilterProvider3 = new TicketFilterProvider(this, 2);
        // Shared by the owner and extras providers so both resolve against one owner; no locking,
        // as with the other lazy view models.
        kotlin.Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, ticketFilterProvider3));
        KClass filterClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TicketFilterViewModel.class);
        ViewModelStoreProvider ownerProducer = new ViewModelStoreProvider(lazy, 11);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazy, 12);
        ViewModelLazy viewModel = new ViewModelLazy(filterClass,
                ownerProducer, ticketFilterFactory2, extrasProducer);
        filterViewModel = viewModel;
    }

    public final TicketFilterViewModel getFilterViewModel() {
        return (TicketFilterViewModel) filterViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // True if either resource is set; for example, a configuration with only the dual-pane
        // flag still gets the dialog.
        this.isDialog = getResources().getBoolean(R.bool.is_needed_create_dialog_filter_ticket) ||
                getResources().getBoolean(R.bool.is_needed_create_dual_pane);
        // Enter and return transitions apply only to the in-place form.
        if (!this.isDialog) {
            com.google.android.material.transition.MaterialFadeThrough fade = new com.google.android.material.transition.MaterialFadeThrough();
            // Both transitions target only the form's root layout, not the whole fragment view.
            fade.addTarget(R.id.formRootLayout);
            setEnterTransition(fade);
            Transition moveToUp = new com.google.android.material.transition.MaterialFadeThrough();
            moveToUp.addTarget(R.id.formRootLayout);
            setReturnTransition(moveToUp);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // In-place mode inflates through data binding and wires lifecycle owner, view model and
        // mode flag straight away.
        if (!this.isDialog) {
            int layoutId = FormBinding2.LAYOUT_ID;
            DataBinderMapperImpl mapper = new DataBinderMapperImpl();
            FormBinding2 inflate = (FormBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_filter, viewGroup, false);
            inflate.setLifecycleOwner(getViewLifecycleOwner());
            inflate.setViewModel(getFilterViewModel());
            inflate.setIsDialog(this.isDialog);
            this.binding = inflate;
            View root = inflate.getRoot();
            Intrinsics.checkNotNull(root);
            return root;
        }
        // Dialog mode: the first call, from onCreateDialog, finds no binding and returns the plain
        // inflated layout for binding there; a later call reuses the existing binding's root.
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            View inflate2 = inflater.inflate(R.layout.fragment_ticket_filter, viewGroup, false);
            Intrinsics.checkNotNull(inflate2);
            return inflate2;
        }
        currentBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding formBinding22 = this.binding;
        if (formBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root2 = formBinding22.getRoot();
        Intrinsics.checkNotNull(root2);
        return root2;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no binding nothing can be wired, so the method returns before touching the form.
        if (this.binding == null) {
            return;
        }
        if (!this.isDialog) {
            // In-place mode only: passes this fragment (also the MenuProvider) to
            // bindLifecycleObserver, hides the survey on the shared SatisfactionViewModel and
            // hides the header.
            UiHelpersKt.bindLifecycleObserver(this, this);
            ((SatisfactionViewModel) ticketViewModel.getValue()).hideSurvey();
            FormBinding2 formBinding2 = this.binding;
            if (formBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 8 is View.GONE, so the header takes no space.
            formBinding2.headerLayout.setVisibility(8);
        }
        FormBinding2 formBinding22 = this.binding;
        if (formBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The apply button and the filter menu item share submitFilter.
        formBinding22.applyButton.setOnClickListener(clicked -> submitFilter());
        // Skipped while the fragment has no view yet, as when this runs from onCreateDialog.
        if (getView() != null) {
            UiHelpersKt.observeState(this, Lifecycle.State.STARTED,
                    new FilterRequestApplier(getFilterViewModel().errorStateFlow, null, this));
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // Clearing first leaves only the items from menu_ticket_filter.
        menu.clear();
        menuInflater.inflate(R.menu.menu_ticket_filter, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        // Returning false for other ids lets the activity or other menu providers handle them.
        boolean handled = true;
        if (itemId == R.id.menu_ticket_filter) {
            submitFilter();
        } else if (itemId == R.id.menu_reset_ticket_filter) {
            TicketFilterViewModel filterViewModel = getFilterViewModel();
            filterViewModel.getClass();
            TicketFilterUiState reset = new TicketFilterUiState();
            // replaces the current state with an empty one
            filterViewModel.uiState.setValue(reset);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        if (!this.isDialog) {
            // In-place mode keeps DialogFragment's default dialog.
            dialog = super.onCreateDialog(bundle);
        } else {
            com.google.android.material.dialog.MaterialAlertDialogBuilder materialAlertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext());
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
            // The parent is null because the view goes into the alert dialog, not a container;
            // binding is still null here, so the plain layout comes back.
            View onCreateView = onCreateView(inflater, null, bundle);
            materialAlertDialogBuilder.setView(onCreateView);
            int layoutId = FormBinding2.LAYOUT_ID;
            // The binding must exist before onViewCreated, which returns early without one.
            FormBinding2 formBinding2 = (FormBinding2) androidx.databinding.DataBindingUtil.bind(onCreateView);
            formBinding2.setViewModel(getFilterViewModel());
            formBinding2.setIsDialog(this.isDialog);
            this.binding = formBinding2;
            onViewCreated(onCreateView, bundle);
            materialAlertDialogBuilder.setPositiveButton(getString(R.string.cancel), new FilterDialogClickListener(this, 1));
            // The listener is attached in the show listener because the dialog's buttons exist
            // only once it is shown.
            materialAlertDialogBuilder.setNegativeButton(getString(R.string.reset), null);
            dialog = materialAlertDialogBuilder.create();
            // Reset empties the form and keeps the dialog open, as the reset menu item does in place.
            dialog.setOnShowListener(shown -> ((androidx.appcompat.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(v -> getFilterViewModel().uiState.setValue(new TicketFilterUiState())));
        }
        return dialog;
    }

    /**
     * Hides the keyboard, then builds the request from the current uiState snapshot.
     */
    public final void submitFilter() {
        UiHelpersKt.hideKeyboardInFragment(this);
        TicketFilterViewModel filterViewModel = getFilterViewModel();
        filterViewModel.getClass();
        String trimmedCode = null;
        Object defaultSortField = TicketItemsRequest.DEFAULT_SORT_FIELD;
        MutableStateFlow uiState = filterViewModel.uiState;
        // Title is trimmed; for example "  abc " becomes "abc", and a blank title becomes null so
        // it is left out of the request.
        String keyword = kotlin.text.StringsKt.trim((CharSequence) ((TicketFilterUiState) uiState.getValue()).title).toString();
        Intrinsics.checkNotNullParameter(keyword, "<this>");
        if (keyword.length() == 0) {
            keyword = null;
        }
        MutableStateFlow errorState = filterViewModel.errorState;
        // Product position 0 means no product; any higher position is shifted by one into the
        // product list, so position 3 reads index 2. A null list also gives a null id.
        String id = !(errorState.getValue() == null || ((TicketFilterUiState) uiState.getValue()).selectedProductPosition <= 0) ? ((ProductUiModel) ((List) errorState.getValue()).get(((TicketFilterUiState) uiState.getValue()).selectedProductPosition - 1)).productId : null;
        // Status and status-reason positions index the enum entries directly, with no offset; a
        // position past the entries throws.
        TicketStatus2 statusType = (TicketStatus2) TicketStatus2.getEntries().get(((TicketFilterUiState) uiState.getValue()).selectedTicketStatusPosition);
        TicketStatusReason statusReasonType = (TicketStatusReason) TicketStatusReason.getEntries().get(((TicketFilterUiState) uiState.getValue()).selectedTicketStatusReasonPosition);
        // The ticket number is trimmed the same way; empty stays null.
        String trackingCode = kotlin.text.StringsKt.trim((CharSequence) ((TicketFilterUiState) uiState.getValue()).ticketNumber).toString();
        Intrinsics.checkNotNullParameter(trackingCode, "<this>");
        if (trackingCode.length() != 0) {
            trimmedCode = trackingCode;
        }
        TicketItemsRequest filter = new TicketItemsRequest(keyword, id, statusType, statusReasonType, trimmedCode, 224);
        // Any listener for this key receives the request under the "ticketItemRequest" entry.
        androidx.fragment.app.FragmentKt.setFragmentResult(this, "request_key_ticket_filter_fragment", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("ticketItemRequest", filter)));
        // In-place mode closes the form through a back press; in dialog mode nothing here
        // dismisses the dialog.
        if (!this.isDialog) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }
    }
}
