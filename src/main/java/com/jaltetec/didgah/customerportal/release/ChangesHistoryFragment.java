/*
 * Shows the changes history in a recycler view, with a sorting item in the options menu. The view
 * model is created lazily, and its uiStateFlow is handed to observeState with STARTED through
 * ChangesHistoryStateCollector. The list listener and diff callback are built once in the
 * constructor and given to each new view. onCreateMenu inflates the menu and shows the sorting
 * item only when the state's derived value is true. Selecting that item runs ReleaseDownloadOpener
 * through runWithActivity.
 */
package com.jaltetec.didgah.customerportal.release;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.databinding.DataBindingUtil;

import app.binding.RecyclerBinding;

import app.release.ReleaseDownloadOpener;

import com.jaltetec.didgah.customerportal.R;

import app.release.ViewModelOwnerLambda;

import app.release.ChangesHistoryStateCollector;

import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.release.ViewModelStoreProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.list.ListItemDiffCallback;

import androidx.core.view.MenuProvider;

import app.product.ValueProvider;

import app.release.ChangesHistoryUiState;
import app.release.ChangesHistoryViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.release.ChangesHistoryListListener;

import app.ui2.UiHelpersKt;

import androidx.lifecycle.ViewModelLazy;

public final class ChangesHistoryFragment extends Fragment implements MenuProvider {
    public RecyclerBinding binding;
    /**
     * Kept after onCreateMenu; it is null when the inflated menu has no sorting item.
     */
    public MenuItem toggleMenuItem;
    public final ViewModelLazy changesViewModel;
    public final ChangesHistoryListListener recyclerViewListener;
    /**
     * Created once per fragment instance, so the same callback serves every recreated view.
     */
    public final androidx.recyclerview.widget.DiffUtil.ItemCallback recyclerViewHelper;

    public ChangesHistoryFragment() {
        ValueProvider factoryProducer = new ValueProvider(8, this);
        ViewModelOwnerLambda ownerProducer = new ViewModelOwnerLambda(2, this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerLambda(0, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChangesHistoryViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerLazy, 1);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(ownerLazy, 0);
        this.changesViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.recyclerViewListener = new ChangesHistoryListListener(this);
        this.recyclerViewHelper = new ListItemDiffCallback(2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container without attaching, so the fragment adds the returned root
        // itself.
        RecyclerBinding binding = (RecyclerBinding) DataBindingUtil.inflate(inflater, 2131558458, container, false, null);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        this.binding = binding;
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The recycler view receives the listener and diff callback built in the constructor.
        recyclerBinding.recyclerView.setCustomRecyclerViewListener(this.recyclerViewListener, this.recyclerViewHelper);
        // This fragment is passed both as the lifecycle owner and as the MenuProvider.
        UiHelpersKt.bindLifecycleObserver(this, this);
        MutableStateFlow uiState = ((ChangesHistoryViewModel) this.changesViewModel.getValue()).uiStateFlow;
        UiHelpersKt.observeState(this, Lifecycle.State.STARTED, new ChangesHistoryStateCollector(uiState, null, this));
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        boolean handled;
        // Only the sorting item is handled; returning false for any other item leaves it to other
        // handlers.
        if (menuItem.getItemId() == R.id.change_history_menu_sorting) {
            UiHelpersKt.runWithActivity(this, new ReleaseDownloadOpener(this));
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        menuInflater.inflate(R.menu.changes_history_menu, menu);
        MenuItem item = menu.findItem(R.id.change_history_menu_sorting);
        this.toggleMenuItem = item;
        if (item != null) {
            // Visibility follows the derived value of the state current at menu creation; the cast
            // requires that value to be a Boolean.
            item.setVisible((Boolean) ((ChangesHistoryUiState) ((ChangesHistoryViewModel) this.changesViewModel.getValue()).uiStateFlow.getValue()).derived.getValue());
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
